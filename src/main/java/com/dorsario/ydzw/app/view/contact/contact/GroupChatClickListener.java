/*
 * Handles taps on the group-chat entry row. If the current user has no finished company, a toast
 * is shown; otherwise the group chat screen is opened.
 */
package com.dorsario.ydzw.app.view.contact.contact;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.contact.GroupChatActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

class GroupChatClickListener implements View.OnClickListener{
	
	final ListGroupChat groupChat;
	
	GroupChatClickListener(final ListGroupChat groupChat) {
		this.groupChat = groupChat;
	}
	
	@Override
	public void onClick(View v) {
		if (!UserEntity.get().hasFinishedCompanys()) {
			groupChat.showToastMessage(R.string.toast_company_not_exists);
		} else {
			groupChat.startActivity(GroupChatActivity.class);
		}
	}
}
