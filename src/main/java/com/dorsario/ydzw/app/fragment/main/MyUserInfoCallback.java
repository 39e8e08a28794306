/*
 * Handles the result of MyFragment's user-info request. Parsed data from a successful response
 * redraws the profile through showUserInfo. A failed parse shows the server's message, or the
 * loading-failure tip when that message is empty.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

class MyUserInfoCallback extends Callback<UserInfoEntity> {
	final MyFragment fragment;

	MyUserInfoCallback(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Entity<UserInfoEntity> entity) {
		// Status -2 stays silent; every other error status shows the loading-failure tip.
		if(entity.getEntityStatus() != -2) {
			fragment.showToastMessage(R.string.tips_loading_failture);
		}
	}

	@Override
	public void onFinish(Entity<UserInfoEntity> entity) {
		IParser<UserInfoEntity> parser = entity.getParser();
		if (parser.getIsOk() && entity.getParsedData() != null) {
			fragment.showUserInfo(entity.getParsedData());
		}
		else {
			String tips = parser.getMessage();
			if (TextUtils.isEmpty(tips)) {
				tips = fragment.getString(R.string.tips_loading_failture);
			}
			fragment.showToastMessage(tips);
		}
	}
}
