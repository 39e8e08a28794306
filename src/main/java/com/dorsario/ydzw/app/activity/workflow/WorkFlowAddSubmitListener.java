/*
 * Click listener for the add screen's submit title; it only delegates to submitWorkFlow, which
 * does the checking.
 */
package com.dorsario.ydzw.app.activity.workflow;

import android.view.View;

class WorkFlowAddSubmitListener implements View.OnClickListener {
	final WorkFlowAddActivity activity;

	WorkFlowAddSubmitListener(WorkFlowAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitWorkFlow();
	}
}
