/*
 * Closes the ReadedActivity it holds when the view it is attached to is clicked.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

class ReadedFinishListener implements View.OnClickListener {
	final ReadedActivity activity;
	
	ReadedFinishListener(ReadedActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}	
}
