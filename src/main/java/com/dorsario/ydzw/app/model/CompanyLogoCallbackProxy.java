/*
 * After the base proxy processes a logo-update response, copies the requested logo value into the
 * UserEntity singleton when the parser reports success.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.UserEntity;

class CompanyLogoCallbackProxy extends BaseModel$CallbackProxy<Void> {

	CompanyLogoCallbackProxy(UserModel model, Callback<Void> realCallback, String logo) {
		super(realCallback);
		this.model = model;
		this.logo = logo;
	}

	public Void onUpdateLogoResult(Entity<Void> entity, String json) {
		Void data = super.onProcessData(entity, json);
		IParser<Void> parser = entity.getParser();
		// With no parser, or a parser that is not ok, the stored logo is unchanged; the base
		// result is returned either way.
		if (parser != null && parser.getIsOk()) {
			UserEntity.get().updateCompanyInfo_Logo(logo);
		}
		return data;
	}

	@Override
	public Void onProcessData(Entity<Void> entity, String json) {
		return onUpdateLogoResult(entity, json);
	}

	final UserModel model;
	private final String logo;
}
