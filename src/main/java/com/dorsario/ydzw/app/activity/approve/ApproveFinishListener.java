/*
 * Closes the ApproveActivity entry screen it holds when clicked.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.view.View;

class ApproveFinishListener implements View.OnClickListener {
	final ApproveActivity activity;
	
	ApproveFinishListener(ApproveActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}	
}
