package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

/**
 * Back icon: closes the reading list.
 */
class ReadingFinishListener implements android.view.View.OnClickListener {

	final ReadingActivity activity;

	ReadingFinishListener(ReadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
