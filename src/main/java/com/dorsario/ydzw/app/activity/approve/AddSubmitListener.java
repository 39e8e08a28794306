/*
 * Sends the ApproveAddActivity form through submit when clicked; all validation happens there.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.view.View;

class AddSubmitListener implements View.OnClickListener {
	final ApproveAddActivity activity;
	
	AddSubmitListener(ApproveAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.submit();
	}	
}
