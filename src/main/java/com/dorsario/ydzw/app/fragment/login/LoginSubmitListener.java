/*
 * Login-button click handler that runs the fragment's login().
 */
package com.dorsario.ydzw.app.fragment.login;

import android.view.View;

class LoginSubmitListener implements View.OnClickListener {
	final LoginFragment fragment;
	LoginSubmitListener(LoginFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.login();
	}

}
