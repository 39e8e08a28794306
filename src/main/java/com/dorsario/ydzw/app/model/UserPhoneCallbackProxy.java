/*
 * After the base proxy processes a phone-update response, copies the requested phone value into
 * the UserEntity singleton when the parser reports success.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.UserEntity;

class UserPhoneCallbackProxy extends BaseModel$CallbackProxy<Void> {

	UserPhoneCallbackProxy(UserModel model, Callback<Void> realCallback, String phone) {
		super(realCallback);
		this.model = model;
		this.phone = phone;
	}

	public Void onUpdatePhoneResult(Entity<Void> entity, String json) {
		Void data = super.onProcessData(entity, json);
		IParser<Void> parser = entity.getParser();
		// With no parser, or a parser that is not ok, the stored phone is unchanged; the base
		// result is returned either way.
		if (parser != null && parser.getIsOk()) {
			UserEntity.get().updateUserInfo_Phone(phone);
		}
		return data;
	}

	@Override
	public Void onProcessData(Entity<Void> entity, String json) {
		return onUpdatePhoneResult(entity, json);
	}

	final UserModel model;
	private final String phone;
}
