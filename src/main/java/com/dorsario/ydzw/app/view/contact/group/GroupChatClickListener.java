/*
 * Click handler for a group row. On tap it opens ChatActivity with "chatType" set to 2 and
 * "groupId" from the row's bound group, and it launches through the row's own startActivity.
 */
package com.dorsario.ydzw.app.view.contact.group;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.external.easemob.activity.ChatActivity;

class GroupChatClickListener implements View.OnClickListener {

	final ListItem item;
	GroupChatClickListener(ListItem item) {
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("chatType", 2);
		// The id is read at click time, so it always matches the group the row is showing when
		// tapped, not the one it held when the listener was built.
		intent.putExtra("groupId", item.mDataItem.getEMGroup().getGroupId());
		item.startActivity(ChatActivity.class, intent);
	}
}
