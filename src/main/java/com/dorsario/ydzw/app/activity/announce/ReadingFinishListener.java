/*
 * Closes the ReadingActivity it holds when the view it is attached to is clicked.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

class ReadingFinishListener implements View.OnClickListener {
	final ReadingActivity activity;
	
	ReadingFinishListener(ReadingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}	
}
