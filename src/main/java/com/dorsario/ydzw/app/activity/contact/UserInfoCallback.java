/*
 * Loads a contact's details for UserInfoActivity. On success the parsed ContactInfoEntity replaces
 * activity.contact and the view is redrawn; on failure a toast explains it.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.ContactInfoEntity;

/**
 * 联系人信息获取接口
 */
class UserInfoCallback extends Callback<ContactInfoEntity> {

	final UserInfoActivity activity;
	
	UserInfoCallback(UserInfoActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onError(Entity<ContactInfoEntity> entity) {
		int status = entity.getEntityStatus();
		// Status -2 suppresses the toast, but gotoSuccessful still runs for every status.
		if (status != -2) {
			this.activity.showToastMessage(R.string.err_userinfo);
		}
		this.activity.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<ContactInfoEntity> entity) {
		IParser<ContactInfoEntity> parser = entity.getParser();
		if (parser.getIsOk()) {
			// Assigned before refreshView so the redraw works from the fresh entity, and
			// gotoSuccessful follows once the view is filled.
			this.activity.contact = entity.getParsedData();
			this.activity.refreshView();
			this.activity.gotoSuccessful();
		} else {
			String message = parser.getMessage();
			if (TextUtils.isEmpty(message)) {
				message = this.activity.getString(R.string.err_userinfo);
			}
			this.activity.showToastMessage(message);
			this.activity.gotoSuccessful();
		}
	}

}
