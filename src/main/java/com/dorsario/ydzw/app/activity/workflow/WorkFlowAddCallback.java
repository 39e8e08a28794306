/*
 * Handles the reply to a workflow submission from the add screen: it shows a toast, then either
 * closes the screen or takes it out of the loading state.
 */
package com.dorsario.ydzw.app.activity.workflow;

import android.app.Activity;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class WorkFlowAddCallback extends Callback<Void> {
	final WorkFlowAddActivity activity;

	WorkFlowAddCallback(WorkFlowAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Entity<Void> entity) {
		// A status of -2 suppresses the failure toast, but the loading state is still left in
		// every case.
		if(entity.getEntityStatus() != -2) {
			activity.showToastMessage(R.string.workflow_failed);
		}
		activity.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<Void> entity) {
		IParser<Void> parser = entity.getParser();
		String message = parser.getMessage();
		if(parser.getIsOk()) {
			if(TextUtils.isEmpty(message)) {
				message = activity.getString(R.string.workflow_success);
			}
			activity.showToastMessage(message);
			// RESULT_OK tells the calling list screen to refresh once this screen closes.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			if(TextUtils.isEmpty(message)) {
				message = activity.getString(R.string.workflow_failed);
			}
			activity.showToastMessage(message);
			activity.gotoSuccessful();
		}
	}
}
