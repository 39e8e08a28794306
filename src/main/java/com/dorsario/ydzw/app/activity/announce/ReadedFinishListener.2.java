package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

/**
 * Back icon: closes the read list.
 */
class ReadedFinishListener implements android.view.View.OnClickListener {

	final ReadedActivity activity;

	ReadedFinishListener(ReadedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
