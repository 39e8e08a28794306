package com.dorsario.ydzw.app.activity.sign;

import android.app.Activity;
import android.view.View;

/**
 * Back icon of the sign screens: closes the screen.
 */
class SignFinishListener implements View.OnClickListener {
	final Activity activity;

	SignFinishListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No result is set, so a caller waiting for one gets RESULT_CANCELED.
		activity.finish();
	}
}
