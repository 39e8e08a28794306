/*
 * Click listener that makes UserSelectActivity confirm its current selection whenever the bound
 * view is clicked.
 */
package com.dorsario.ydzw.app.activity;

import android.view.View;

class UserSelectConfirmClickListener implements android.view.View.OnClickListener {

	final UserSelectActivity activity;

	UserSelectConfirmClickListener(UserSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.confirmSelection();
	}
}
