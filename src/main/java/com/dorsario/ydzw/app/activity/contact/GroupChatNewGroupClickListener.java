/*
 * Starts NewGroupActivity from GroupChatActivity's add button with the boolean extra autocreate
 * set to true; NewGroupActivity decides what that flag changes.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.external.easemob.activity.NewGroupActivity;

/**
 * 添加按钮点击
 */
class GroupChatNewGroupClickListener implements View.OnClickListener {

	final GroupChatActivity activity;
	GroupChatNewGroupClickListener(GroupChatActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("autocreate", true);
		activity.startActivity(NewGroupActivity.class, intent);
	}

}
