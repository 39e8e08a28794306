/*
 * Broadcast receiver for the work flow query screen; each comment, praise or delete action
 * refreshes the activity's list.
 */
package com.dorsario.ydzw.app.activity.workflow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the user's work flow list after a comment, praise or delete.
 */
class WorkFlowQueryReceiver extends BroadcastReceiver {
	final WorkFlowQueryActivity activity;

	WorkFlowQueryReceiver(WorkFlowQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// A null action matches none of the three strings and changes nothing; unknown actions are
		// ignored too.
		if ("action_workflow_comment".equals(action) || "action_workflow_praise".equals(action)
				|| "action_workflow_delete".equals(action)) {
			activity.listView.refresh();
		}
	}
}
