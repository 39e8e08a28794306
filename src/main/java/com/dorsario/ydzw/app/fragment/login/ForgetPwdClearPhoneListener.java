/*
 * Clears the forget-password phone field when the clear button beside it is tapped.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.view.View;

class ForgetPwdClearPhoneListener implements View.OnClickListener {
	final ForgetPwdFragment fragment;
	ForgetPwdClearPhoneListener(ForgetPwdFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
	    fragment.tvPhone.setText("");
	}

}
