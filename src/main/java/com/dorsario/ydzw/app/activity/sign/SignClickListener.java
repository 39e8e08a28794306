package com.dorsario.ydzw.app.activity.sign;

import android.view.View;

/**
 * Signs in or out, by the type it was made with.
 */
class SignClickListener implements View.OnClickListener {
	final SignActivity activity;
	private final int signType;

	SignClickListener(SignActivity activity, int signType) {
		this.activity = activity;
		this.signType = signType;
	}

	@Override
	public void onClick(View v) {
		// signType is ContextConstant.SIGN_IN or SIGN_OUT, set per button by SignActivity.
		activity.sign(signType);
	}
}
