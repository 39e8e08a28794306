/*
 * Closes the ApproveAddActivity it holds when clicked, discarding whatever the form contains.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.view.View;

class AddFinishListener implements View.OnClickListener {
	final ApproveAddActivity activity;
	
	AddFinishListener(ApproveAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}	
}
