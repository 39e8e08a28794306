/*
 * Text watcher on the registration phone field. After every edit it sets clearPhoneButton to
 * VISIBLE or GONE from tvPhone's length.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button only while the phone field has text.
 */
class RegistPhoneWatcher implements TextWatcher {
	final RegistFragment fragment;
	RegistPhoneWatcher(RegistFragment f) {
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
		fragment.clearPhoneButton.setVisibility(fragment.tvPhone.getText().length() > 0 ? View.VISIBLE : View.GONE);
	}

}
