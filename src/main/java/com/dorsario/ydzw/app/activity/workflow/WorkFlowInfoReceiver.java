/*
 * Broadcast receiver for the work flow detail screen; a comment or praise action refreshes the
 * activity's comment list.
 */
package com.dorsario.ydzw.app.activity.workflow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the post and its comments after a comment or praise.
 */
class WorkFlowInfoReceiver extends BroadcastReceiver {
	final WorkFlowInfoActivity activity;

	WorkFlowInfoReceiver(WorkFlowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The constant is on the left of equals, so a null action does not throw; delete and any
		// other action are ignored here.
		if ("action_workflow_comment".equals(action) || "action_workflow_praise".equals(action)) {
			activity.commentListView.refresh();
		}
	}
}
