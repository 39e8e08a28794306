/*
 * Click handler for the add screen's back icon; it finishes DynamicAddActivity without setting a
 * result, so the feed is not refreshed.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.view.View;

class DynamicAddBackListener implements View.OnClickListener {
	final DynamicAddActivity activity;

	DynamicAddBackListener(DynamicAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
