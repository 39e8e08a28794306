/*
 * Refreshes DynamicInfoActivity's comment list when a comment or praise broadcast arrives; delete
 * and every other action are ignored.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the dynamic and its comments after a comment or praise.
 */
class DynamicInfoActionReceiver extends BroadcastReceiver {
	final DynamicInfoActivity activity;

	DynamicInfoActionReceiver(DynamicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("action_dynamic_comment".equals(action) || "action_dynamic_praise".equals(action)) {
			activity.commentList.refresh();
		}
	}
}
