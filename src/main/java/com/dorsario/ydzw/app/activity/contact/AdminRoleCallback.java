/*
 * Handles the reply to a request that sets or removes a contact's admin role for UserInfoActivity.
 * Every path ends in gotoSuccessful, and the toast shows the server message when one is present,
 * otherwise a fixed set-or-remove text. Only a parsed OK reply passes the returned ContactEntity
 * to updateRole.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.ContactEntity;

/**
 * 管理员操作接口
 */
class AdminRoleCallback extends Callback<ContactEntity> {

	final UserInfoActivity activity;
	/**
	 * True when the request grants the role; it picks 设置 over 移除 in each fallback toast, so true
	 * yields 设置管理员成功 on success.
	 */
	private final boolean admin;
	AdminRoleCallback(UserInfoActivity ac, boolean admin) {
		this.activity = ac;
		this.admin = admin;
	}
	
	@Override
	public void onError(Entity<ContactEntity> entity) {
		int status = entity.getEntityStatus();
		if (status != -2) {
			this.activity.showToastMessage((this.admin ? "设置" : "移除") + "管理员失败");
		}
		this.activity.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<ContactEntity> entity) {
		IParser<ContactEntity> parser = entity.getParser();
		String message = parser.getMessage();
		if (parser.getIsOk()) {
			if (TextUtils.isEmpty(message)) {
				message = (this.admin ? "设置" : "移除") + "管理员成功";
				
			}
			this.activity.showToastMessage(message);
			this.activity.gotoSuccessful();
			this.activity.updateRole(entity.getParsedData());
		} else {
			if (TextUtils.isEmpty(message)) {
				message = (this.admin ? "设置" : "移除") + "管理员失败";
			}
			this.activity.showToastMessage(message);
			this.activity.gotoSuccessful();
		}
	}

}
