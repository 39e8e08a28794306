/*
 * After the base proxy processes a company-info response, stores the parsed CompanyEntity in the
 * UserEntity singleton when the parser reports success.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.CompanyEntity;
import com.dorsario.ydzw.app.entity.UserEntity;

class CompanyInfoCallbackProxy extends BaseModel$CallbackProxy<CompanyEntity> {

	CompanyInfoCallbackProxy(UserModel model, Callback<CompanyEntity> realCallback) {
		super(realCallback);
		this.model = model;
	}

	public CompanyEntity onCompanyInfoResult(Entity<CompanyEntity> entity, String json) {
		CompanyEntity data = super.onProcessData(entity, json);
		IParser<CompanyEntity> parser = entity.getParser();
		// Parser success alone is not enough: data must also be non-null before it replaces the
		// cached company info, otherwise the cache is left alone.
		if (parser != null && parser.getIsOk()) {
			if (data != null) {
				UserEntity.get().updateCompanyInfo(data);
			}
		}
		return data;
	}

	@Override
	public CompanyEntity onProcessData(Entity<CompanyEntity> entity, String json) {
		return onCompanyInfoResult(entity, json);
	}

	final UserModel model;
}
