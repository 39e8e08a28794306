/*
 * Retry-button click handler that asks the register fragment to send a verification code.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.view.View;

class RegistSendCodeListener implements View.OnClickListener {
	final RegistFragment fragment;
	RegistSendCodeListener(RegistFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.sendValidCode();
	}

}
