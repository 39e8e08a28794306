/*
 * Refreshes DynamicActivity's list when one of three broadcast actions arrives, and ignores every
 * other action.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the dynamic list after a comment, praise or delete.
 */
class DynamicActionReceiver extends BroadcastReceiver {
	final DynamicActivity activity;

	DynamicActionReceiver(DynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Comment, praise and delete all change what the list shows, so each one triggers a full
		// refresh.
		if ("action_dynamic_comment".equals(action) || "action_dynamic_praise".equals(action)
				|| "action_dynamic_delete".equals(action)) {
			activity.dynamicList.refresh();
		}
	}
}
