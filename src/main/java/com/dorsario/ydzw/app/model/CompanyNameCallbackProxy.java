/*
 * After the base proxy processes a company-name update response, copies the requested name into
 * the UserEntity singleton when the parser reports success.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.UserEntity;

class CompanyNameCallbackProxy extends BaseModel$CallbackProxy<Void> {

	CompanyNameCallbackProxy(UserModel model, Callback<Void> realCallback, String name) {
		super(realCallback);
		this.model = model;
		this.name = name;
	}

	public Void onUpdateCompanyNameResult(Entity<Void> entity, String json) {
		Void data = super.onProcessData(entity, json);
		IParser<Void> parser = entity.getParser();
		// With no parser, or a parser that is not ok, the stored company name is unchanged; the
		// base result is returned either way.
		if (parser != null && parser.getIsOk()) {
			UserEntity.get().updateCompanyInfo_Name(name);
		}
		return data;
	}

	@Override
	public Void onProcessData(Entity<Void> entity, String json) {
		return onUpdateCompanyNameResult(entity, json);
	}

	final UserModel model;
	private final String name;
}
