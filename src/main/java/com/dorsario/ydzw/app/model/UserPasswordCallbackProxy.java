/*
 * After the base proxy processes a password-change response, passes the requested password to
 * UserEntity.updatePwd when the parser reports success.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.UserEntity;

class UserPasswordCallbackProxy extends BaseModel$CallbackProxy<Void> {

	UserPasswordCallbackProxy(UserModel model, Callback<Void> realCallback, String password) {
		super(realCallback);
		this.model = model;
		this.password = password;
	}

	public Void onUpdatePasswordResult(Entity<Void> entity, String json) {
		Void data = super.onProcessData(entity, json);
		IParser<Void> parser = entity.getParser();
		// With no parser, or a parser that is not ok, the stored password is left untouched; the
		// base result is returned either way.
		if (parser != null && parser.getIsOk()) {
			UserEntity.get().updatePwd(password);
		}
		return data;
	}

	@Override
	public Void onProcessData(Entity<Void> entity, String json) {
		return onUpdatePasswordResult(entity, json);
	}

	final UserModel model;
	private final String password;
}
