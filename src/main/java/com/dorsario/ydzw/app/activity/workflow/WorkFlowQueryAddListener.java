/*
 * Click listener for the query screen's right icon that opens WorkFlowAddActivity with request
 * code 1014, the code matched in WorkFlowQueryActivity.onActivityResult.
 */
package com.dorsario.ydzw.app.activity.workflow;

import android.view.View;

class WorkFlowQueryAddListener implements View.OnClickListener {
	final WorkFlowQueryActivity activity;

	WorkFlowQueryAddListener(WorkFlowQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(WorkFlowAddActivity.class, 1014);
	}
}
