/*
 * Handles taps on the new-friend row. If the current user has no finished company, a toast is
 * shown; otherwise the friend application screen is opened.
 */
package com.dorsario.ydzw.app.view.contact.contact;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.contact.ApplyActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

class NewFriendClickListener implements View.OnClickListener{
	
	final ListNewFriend friend;
	
	NewFriendClickListener(final ListNewFriend friend) {
		this.friend = friend;
	}
	
	@Override
	public void onClick(View v) {
		if (!UserEntity.get().hasFinishedCompanys()) {
			friend.showToastMessage(R.string.toast_company_not_exists);
		} else {
			friend.startActivity(ApplyActivity.class);
		}
	}
}
