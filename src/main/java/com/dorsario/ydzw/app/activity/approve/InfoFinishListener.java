/*
 * Closes the ApproveInfoActivity it holds when clicked, without changing the approval.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.view.View;

class InfoFinishListener implements View.OnClickListener {
	final ApproveInfoActivity activity;
	
	InfoFinishListener(ApproveInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}	
}
