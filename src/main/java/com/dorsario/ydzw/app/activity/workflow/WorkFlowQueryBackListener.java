/*
 * Click listener bound to the query screen's left icon; it finishes the WorkFlowQueryActivity it
 * holds.
 */
package com.dorsario.ydzw.app.activity.workflow;

import android.view.View;

class WorkFlowQueryBackListener implements View.OnClickListener {
	final WorkFlowQueryActivity activity;

	WorkFlowQueryBackListener(WorkFlowQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
