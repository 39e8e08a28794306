/*
 * Reports the result of a contact action requested from UserInfoActivity; the reply carries no
 * data, only an OK flag and an optional message.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

/**
 * 联系人操作接口
 */
class ContactActionCallback extends Callback<Void> {

	final UserInfoActivity activity;
	ContactActionCallback(UserInfoActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onError(Entity<Void> entity) {
		int status = entity.getEntityStatus();
		// Status -2 is skipped without a toast, and every other error status shows
		// err_contact_action; gotoSuccessful runs in both cases.
		if (status != -2) {
			this.activity.showToastMessage(R.string.err_contact_action);
		}
		this.activity.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<Void> entity) {
		IParser<Void> parser = entity.getParser();
		String message = parser.getMessage();
		if (parser.getIsOk()) {
			if (TextUtils.isEmpty(message)) {
				message = this.activity.getString(R.string.tips_contact_action);
			}
			this.activity.showToastMessage(message);
			this.activity.gotoSuccessful();
			// Runs only on success, after the toast and gotoSuccessful; the failure branch never
			// calls broadcastRemoved.
			this.activity.broadcastRemoved();
		} else {
			if (TextUtils.isEmpty(message)) {
				message = this.activity.getString(R.string.err_contact_action);
			}
			this.activity.showToastMessage(message);
			this.activity.gotoSuccessful();
		}
	}

}
