/*
 * Closes AnnounceAddActivity from the title bar's left icon, calling finish without setting a
 * result.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

class AddBackClickListener implements android.view.View.OnClickListener {

	final AnnounceAddActivity activity;

	AddBackClickListener(AnnounceAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
