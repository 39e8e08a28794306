/*
 * Retry-button click handler that asks the forget-password fragment to send a verification code.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.view.View;

class ForgetPwdSendCodeListener implements View.OnClickListener {
	final ForgetPwdFragment fragment;
	ForgetPwdSendCodeListener(ForgetPwdFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.sendValidCode();
	}

}
