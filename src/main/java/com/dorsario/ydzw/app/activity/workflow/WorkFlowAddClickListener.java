/*
 * Click listener that opens WorkFlowAddActivity from the workflow list with request code 1014, the
 * code that WorkFlowActivity.onActivityResult checks before it refreshes.
 */
package com.dorsario.ydzw.app.activity.workflow;

import android.view.View;

class WorkFlowAddClickListener implements View.OnClickListener {
	final WorkFlowActivity activity;

	WorkFlowAddClickListener(WorkFlowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(WorkFlowAddActivity.class, 1014);
	}
}
