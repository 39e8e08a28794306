/*
 * Calls refresh on its ApproveListActivity's list when the local "action_approve_refresh"
 * broadcast arrives; any other action is ignored.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
	
	final ApproveListActivity activity;
	
	RefreshReceiver(ApproveListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		if("action_approve_refresh".equals(action)) {
			activity.list.refresh();
		}
	}
}
