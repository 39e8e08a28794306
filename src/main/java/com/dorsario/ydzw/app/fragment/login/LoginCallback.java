/*
 * Handles the login request's result for LoginFragment. Unlike the register and reset callbacks,
 * onFinish leaves the loading state before checking the result, so the screen is restored on both
 * success and failure. Success enters the app. Failure toasts the server message, or login_fail if
 * it is empty. onError toasts login_fail unless the entity status is -2.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

class LoginCallback extends Callback<UserInfoEntity> {

	final LoginFragment fragment;
	LoginCallback(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Entity<UserInfoEntity> entity) {
		// Status -2 skips only the toast; gotoSuccessful still runs.
		if (entity.getEntityStatus() != -2)
			fragment.showToastMessage(R.string.login_fail);
		fragment.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<UserInfoEntity> entity) {
		fragment.gotoSuccessful();
		IParser<UserInfoEntity> parser = entity.getParser();
		if (parser.getIsOk()) {
			fragment.enterApp();
		} else {
			String msg = parser.getMessage();
			msg = TextUtils.isEmpty(msg) ? fragment.getString(R.string.login_fail) : msg;
			fragment.showToastMessage(msg);
		}
	}

}
