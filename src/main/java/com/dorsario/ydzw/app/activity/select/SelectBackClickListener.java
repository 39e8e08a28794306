/*
 * Finishes the given activity without setting a result.
 */
package com.dorsario.ydzw.app.activity.select;

import android.app.Activity;
import android.view.View;

/**
 * Leaves the picker without a result.
 */
class SelectBackClickListener implements View.OnClickListener {

	final Activity activity;

	SelectBackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
