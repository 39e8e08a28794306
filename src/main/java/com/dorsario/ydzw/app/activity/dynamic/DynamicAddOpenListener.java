/*
 * Opens DynamicAddActivity from the feed with request code 1012, which
 * DynamicActivity.onActivityResult turns into a list refresh on RESULT_OK.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.view.View;

class DynamicAddOpenListener implements View.OnClickListener {
	final DynamicActivity activity;

	DynamicAddOpenListener(DynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(DynamicAddActivity.class,
				1012);
	}
}
