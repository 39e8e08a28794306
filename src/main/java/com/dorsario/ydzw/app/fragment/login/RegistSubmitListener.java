/*
 * Submit-button click handler that hands the register form to the fragment's submitValidCode.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.view.View;

class RegistSubmitListener implements View.OnClickListener {
	final RegistFragment fragment;
	RegistSubmitListener(RegistFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.submitValidCode();
	}

}
