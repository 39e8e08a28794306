/*
 * After the base proxy processes a gender-update response, copies the requested gender string into
 * the UserEntity singleton when the parser reports success.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.UserEntity;

class UserGenderCallbackProxy extends BaseModel$CallbackProxy<Void> {

	UserGenderCallbackProxy(UserModel model, Callback<Void> realCallback, String gender) {
		super(realCallback);
		this.model = model;
		this.gender = gender;
	}

	public Void onUpdateGenderResult(Entity<Void> entity, String json) {
		Void data = super.onProcessData(entity, json);
		IParser<Void> parser = entity.getParser();
		// With no parser, or a parser that is not ok, the stored gender is unchanged; the base
		// result is returned either way.
		if (parser != null && parser.getIsOk()) {
			UserEntity.get().updateUserInfo_Gender(gender);
		}
		return data;
	}

	@Override
	public Void onProcessData(Entity<Void> entity, String json) {
		return onUpdateGenderResult(entity, json);
	}

	final UserModel model;
	private final String gender;
}
