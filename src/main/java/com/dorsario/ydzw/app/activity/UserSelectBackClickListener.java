/*
 * Click listener that routes a press on its view to UserSelectActivity.performBackKeyClicked.
 */
package com.dorsario.ydzw.app.activity;

import android.view.View;

class UserSelectBackClickListener implements android.view.View.OnClickListener {

	final UserSelectActivity activity;

	UserSelectBackClickListener(UserSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.performBackKeyClicked();
	}
}
