/*
 * Submit-button click handler that hands the forget-password form to the fragment's
 * submitValidCode.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.view.View;

class ForgetPwdSubmitListener implements View.OnClickListener {
	final ForgetPwdFragment fragment;
	ForgetPwdSubmitListener(ForgetPwdFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.submitValidCode();
	}

}
