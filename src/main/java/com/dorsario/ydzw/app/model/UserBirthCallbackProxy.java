/*
 * After the base proxy processes a birth-date update response, copies the requested birth value
 * into the UserEntity singleton when the parser reports success.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.UserEntity;

class UserBirthCallbackProxy extends BaseModel$CallbackProxy<Void> {

	UserBirthCallbackProxy(UserModel model, Callback<Void> realCallback, long birth) {
		super(realCallback);
		this.model = model;
		this.birth = birth;
	}

	public Void onUpdateBirthResult(Entity<Void> entity, String json) {
		Void data = super.onProcessData(entity, json);
		IParser<Void> parser = entity.getParser();
		// The long is passed on unchanged; with no parser, or a parser that is not ok, the stored
		// birth value stays as it was.
		if (parser != null && parser.getIsOk()) {
			UserEntity.get().updateUserInfo_Birth(birth);
		}
		return data;
	}

	@Override
	public Void onProcessData(Entity<Void> entity, String json) {
		return onUpdateBirthResult(entity, json);
	}

	final UserModel model;
	private final long birth;
}
