package com.dorsario.ydzw.app.activity.approve;

import android.view.View;

/**
 * The add button opens ApproveAddActivity, like the title bar's right icon.
 */
class AddButtonClickListener implements View.OnClickListener {
	final ApproveActivity activity;
	
	AddButtonClickListener(ApproveActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Started without a request code, so no result comes back to this screen.
		activity.startActivity(ApproveAddActivity.class);
	}	
}
