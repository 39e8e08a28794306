/*
 * After the base proxy processes an email-update response, copies the requested email into the
 * UserEntity singleton when the parser reports success.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.UserEntity;

class UserEmailCallbackProxy extends BaseModel$CallbackProxy<Void> {

	UserEmailCallbackProxy(UserModel model, Callback<Void> realCallback, String email) {
		super(realCallback);
		this.model = model;
		this.email = email;
	}

	public Void onUpdateEmailResult(Entity<Void> entity, String json) {
		Void data = super.onProcessData(entity, json);
		IParser<Void> parser = entity.getParser();
		// With no parser, or a parser that is not ok, the stored email is unchanged; the base
		// result is returned either way.
		if (parser != null && parser.getIsOk()) {
			UserEntity.get().updateUserInfo_Email(email);
		}
		return data;
	}

	@Override
	public Void onProcessData(Entity<Void> entity, String json) {
		return onUpdateEmailResult(entity, json);
	}

	final UserModel model;
	private final String email;
}
