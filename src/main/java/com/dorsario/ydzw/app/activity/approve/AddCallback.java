/*
 * Handles the reply to the add-approval request that ApproveAddActivity.submit sends after
 * entering its loading state. On a transport error it toasts a generic failure, skipping the toast
 * when the entity status is -2, and calls gotoSuccessful to leave loading. On a reply, the
 * parser's ok flag decides the path: success toasts the server message or a default, sets
 * RESULT_OK and finishes the form. Failure toasts the message or a default error and leaves
 * loading, so the user can edit and submit again.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class AddCallback extends Callback<Void> {
	
	final ApproveAddActivity activity;
	
	AddCallback(ApproveAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(Entity<Void> entity) {
		if(entity.getEntityStatus() != -2)
			activity.showToastMessage(R.string.approve_msg_add_error);
		
		activity.gotoSuccessful();
	}
	
	@Override
	public void onFinish(Entity<Void> entity) {
		IParser<Void> parser = entity.getParser();
		String message = parser.getMessage();
		
		// An empty server message falls back to a string resource on both branches, so a toast is
		// always shown.
		if(parser.getIsOk()) {
			if(TextUtils.isEmpty(message))
				message = activity.getString(R.string.approve_msg_add_ok);
			
			activity.showToastMessage(message);
			
			activity.setResult(activity.RESULT_OK);
			activity.finish();
		} else {
			if(TextUtils.isEmpty(message))
				message = activity.getString(R.string.approve_msg_add_error);
			
			activity.showToastMessage(message);
			
			activity.gotoSuccessful();
		}
	}
	
}
