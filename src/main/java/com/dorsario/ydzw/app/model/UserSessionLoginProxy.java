/*
 * After the base proxy processes a session-login response, records the login in the UserEntity
 * singleton with the stored user name, password, parsed data and raw JSON when the parser reports
 * success.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

class UserSessionLoginProxy extends BaseModel$CallbackProxy<UserInfoEntity> {

	UserSessionLoginProxy(UserModel model, Callback<UserInfoEntity> realCallback, String userName,
			String password) {
		super(realCallback);
		this.model = model;
		this.userName = userName;
		this.password = password;
	}

	public UserInfoEntity onSessionLoginResult(Entity<UserInfoEntity> entity, String json) {
		UserInfoEntity data = super.onProcessData(entity, json);
		IParser<UserInfoEntity> parser = entity.getParser();
		// Unlike the checked login proxy, data is not null-checked; login receives whatever the
		// base proxy returned.
		if (parser != null && parser.getIsOk()) {
			UserEntity.get().login(userName, password, data, json);
		}
		return data;
	}

	@Override
	public UserInfoEntity onProcessData(Entity<UserInfoEntity> entity, String json) {
		return onSessionLoginResult(entity, json);
	}

	final UserModel model;
	private final String userName;
	private final String password;
}
