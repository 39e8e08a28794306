/*
 * Click handler that opens the sign record list from the sign screen it was built for.
 */
package com.dorsario.ydzw.app.activity.sign;

import android.view.View;

/**
 * Opens the sign records.
 */
class SignListOpenListener implements View.OnClickListener {
	final SignActivity activity;

	SignListOpenListener(SignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(SignListActivity.class);
	}
}
