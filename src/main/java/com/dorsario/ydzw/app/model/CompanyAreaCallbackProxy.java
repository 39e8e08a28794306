/*
 * After the base proxy processes an area-update response, copies the requested area into the
 * UserEntity singleton when the parser reports success.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.UserEntity;

class CompanyAreaCallbackProxy extends BaseModel$CallbackProxy<Void> {

	CompanyAreaCallbackProxy(UserModel model, Callback<Void> realCallback, String area) {
		super(realCallback);
		this.model = model;
		this.area = area;
	}

	public Void onUpdateAreaResult(Entity<Void> entity, String json) {
		Void data = super.onProcessData(entity, json);
		IParser<Void> parser = entity.getParser();
		// With no parser, or a parser that is not ok, the stored area stays as it was; the base
		// result is returned either way.
		if (parser != null && parser.getIsOk()) {
			UserEntity.get().updateCompanyInfo_Area(area);
		}
		return data;
	}

	@Override
	public Void onProcessData(Entity<Void> entity, String json) {
		return onUpdateAreaResult(entity, json);
	}

	final UserModel model;
	private final String area;
}
