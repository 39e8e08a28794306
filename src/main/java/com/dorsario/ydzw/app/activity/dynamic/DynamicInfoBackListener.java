/*
 * Click handler for the detail screen's title-bar back icon; it finishes DynamicInfoActivity.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.view.View;

class DynamicInfoBackListener implements View.OnClickListener {
	final DynamicInfoActivity activity;

	DynamicInfoBackListener(DynamicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
