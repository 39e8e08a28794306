/*
 * Handles the result of the registration request started by RegistFragment. A transport error
 * shows a generic failure toast unless the entity status is -2, then takes the fragment out of
 * loading. A finished response enters the app when the parser reports success. Otherwise it toasts
 * the server message, or regist_fail if that message is empty, and leaves loading.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.utils.DialogUtils;

class RegistCallback extends Callback<UserInfoEntity> {

	final RegistFragment fragment;
	RegistCallback(RegistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Entity<UserInfoEntity> entity) {
		// Status -2 only suppresses the toast; gotoSuccessful still runs.
		if (entity.getEntityStatus() != -2)
			DialogUtils.showCustomToastMessage(R.string.regist_fail);
		fragment.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<UserInfoEntity> entity) {
		IParser<UserInfoEntity> parser = entity.getParser();
		// Success skips gotoSuccessful and goes straight to enterApp, which finishes the host
		// activity.
		if (parser.getIsOk()) {
			fragment.enterApp();
		} else {
			String msg = parser.getMessage();
			DialogUtils.showCustomToastMessage(TextUtils.isEmpty(msg) ? fragment.getString(R.string.regist_fail) : msg);
			fragment.gotoSuccessful();
		}
	}

}
