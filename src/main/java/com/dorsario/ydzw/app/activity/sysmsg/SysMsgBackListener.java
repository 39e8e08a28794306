/*
 * Click listener for the system message screen's back icon; it finishes the SysMsgActivity it was
 * built with.
 */
package com.dorsario.ydzw.app.activity.sysmsg;

import android.view.View;

class SysMsgBackListener implements View.OnClickListener {
	final SysMsgActivity activity;

	SysMsgBackListener(SysMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
