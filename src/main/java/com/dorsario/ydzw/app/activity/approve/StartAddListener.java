/*
 * Opens ApproveAddActivity, the form for creating an approval, when the view it is attached to is
 * clicked.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.view.View;

class StartAddListener implements View.OnClickListener {
	final ApproveActivity activity;
	
	StartAddListener(ApproveActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivity(ApproveAddActivity.class);
	}	
}
