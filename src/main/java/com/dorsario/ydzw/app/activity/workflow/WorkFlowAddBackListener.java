/*
 * Click listener for the add screen's back icon; it finishes without setting a result, so the
 * caller does not refresh.
 */
package com.dorsario.ydzw.app.activity.workflow;

import android.view.View;

class WorkFlowAddBackListener implements View.OnClickListener {
	final WorkFlowAddActivity activity;

	WorkFlowAddBackListener(WorkFlowAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
