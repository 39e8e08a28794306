/*
 * Click listener bound to the detail screen's back icon that finishes the WorkFlowInfoActivity it
 * was built with.
 */
package com.dorsario.ydzw.app.activity.workflow;

import android.view.View;

class WorkFlowInfoBackListener implements View.OnClickListener {
	final WorkFlowInfoActivity activity;

	WorkFlowInfoBackListener(WorkFlowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
