/*
 * Closes the given GroupChatActivity by calling finish when its bound view is clicked.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

class GroupChatBackClickListener implements View.OnClickListener {

	final GroupChatActivity activity;
	GroupChatBackClickListener(GroupChatActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
