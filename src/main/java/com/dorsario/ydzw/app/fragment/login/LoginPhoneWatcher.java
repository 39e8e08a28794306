/*
 * Text watcher on the login phone field. After every edit it sets clearPhoneButton to VISIBLE or
 * GONE from phoneInput's length.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button only while the phone field has text.
 */
class LoginPhoneWatcher implements TextWatcher {
	final LoginFragment fragment;
	LoginPhoneWatcher(LoginFragment f) {
		fragment = f;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Raw length decides, so a field holding one space still shows the button.
		fragment.clearPhoneButton.setVisibility(fragment.phoneInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
	}

}
