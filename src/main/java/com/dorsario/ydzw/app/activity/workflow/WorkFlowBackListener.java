/*
 * Click listener bound to the list screen's left icon that finishes the WorkFlowActivity it holds.
 */
package com.dorsario.ydzw.app.activity.workflow;

import android.view.View;

class WorkFlowBackListener implements View.OnClickListener {
	final WorkFlowActivity activity;

	WorkFlowBackListener(WorkFlowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
