/*
 * Shared by the feed's back and close buttons; either click finishes DynamicActivity.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.view.View;

class DynamicBackListener implements View.OnClickListener {
	final DynamicActivity activity;

	DynamicBackListener(DynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
