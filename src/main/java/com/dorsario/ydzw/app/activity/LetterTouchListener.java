/*
 * Forwards each letter touched on the side index to UserListActivity's user list as its selection
 * key. Both touch coordinates are ignored.
 */
package com.dorsario.ydzw.app.activity;

import com.dorsario.ydzw.widget.LetterListView.OnTouchingLetterChangedListener;

class LetterTouchListener implements OnTouchingLetterChangedListener {

	final UserListActivity activity;

	LetterTouchListener(UserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouchingLetterChanged(String s, float orinY, float absY) {
		activity.userListView.setSelectionKey(s);
	}
}
