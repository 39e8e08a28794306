package com.dorsario.ydzw.app.fragment.login;

import android.view.View;

class LoginClearPhoneListener implements View.OnClickListener {
	final LoginFragment fragment;
	LoginClearPhoneListener(LoginFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
	    // Clears the login phone field when its clear button is tapped.
	    fragment.phoneInput.setText("");
	}

}
