/*
 * Closes the ApplyActivity it was built with by calling finish whenever the bound view is clicked.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

/**
 * 返回按钮点击
 */
class ApplyBackClickListener implements View.OnClickListener {

	final ApplyActivity activity;
	ApplyBackClickListener(ApplyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
