/*
 * Handles the reply to a status change sent by ApproveInfoActivity.changeApproveStatus. A
 * transport error toasts a generic failure, except when the entity status is -2, and leaves
 * loading. A reply whose parser reports ok toasts the server message or a default, then sends
 * "action_approve_refresh" locally so a registered ApproveListActivity reloads, and finishes the
 * screen. Otherwise it toasts the message or a default error and leaves loading so the user can
 * try again.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.content.Intent;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;

class InfoCallback extends Callback<Void> {
	
	final ApproveInfoActivity activity;
	
	InfoCallback(ApproveInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(Entity<Void> entity) {
		if(entity.getEntityStatus() != -2)
			activity.showToastMessage(R.string.approve_msg_chg_error);
		
		activity.gotoSuccessful();
	}
	
	@Override
	public void onFinish(Entity<Void> entity) {
		IParser<Void> parser = entity.getParser();
		String message = parser.getMessage();
		
		if(parser.getIsOk()) {
			if(TextUtils.isEmpty(message))
				message = activity.getString(R.string.approve_msg_chg_ok);
			
			activity.showToastMessage(message);
			
			Intent intent = new Intent("action_approve_refresh");			
			Application.get().sendLocalBroadcast(intent);
			
			activity.finish();
		} else {
			if(TextUtils.isEmpty(message))
				message = activity.getString(R.string.approve_msg_chg_error);
			
			activity.showToastMessage(message);
			
			activity.gotoSuccessful();
		}
	}
	
}
