/*
 * Title-bar back-icon click handler that forwards to the forget-password fragment's back-key
 * action.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.view.View;

class ForgetPwdBackListener implements View.OnClickListener {
	final ForgetPwdFragment fragment;
	ForgetPwdBackListener(ForgetPwdFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.performBackKeyClicked();
	}

}
