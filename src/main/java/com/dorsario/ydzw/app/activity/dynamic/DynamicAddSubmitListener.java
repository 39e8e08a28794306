/*
 * Click handler for the add screen's right title; it passes control to
 * DynamicAddActivity.submitDynamic.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.view.View;

class DynamicAddSubmitListener implements View.OnClickListener {
	final DynamicAddActivity activity;

	DynamicAddSubmitListener(DynamicAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitDynamic();
	}
}
