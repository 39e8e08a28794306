/*
 * Runs AnnounceAddActivity.submit, which validates the form and sends it, when the title bar's
 * right title is clicked.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

class AddSubmitClickListener implements android.view.View.OnClickListener {

	final AnnounceAddActivity activity;

	AddSubmitClickListener(AnnounceAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
