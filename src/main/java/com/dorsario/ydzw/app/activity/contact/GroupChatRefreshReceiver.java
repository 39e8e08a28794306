/*
 * Reloads GroupChatActivity's groupList when a broadcast with action action_groupchat_refresh
 * arrives. Any other action, or a null action, is ignored, because equals is called on the
 * literal.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupChatRefreshReceiver extends BroadcastReceiver {
	final GroupChatActivity activity;
	
	GroupChatRefreshReceiver(GroupChatActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("action_groupchat_refresh".equals(action)) {
			activity.groupList.refresh();
		}
	}
}
