/*
 * Clears the register phone field when the clear button is tapped.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.view.View;

class RegistClearPhoneListener implements View.OnClickListener {
	final RegistFragment fragment;
	RegistClearPhoneListener(RegistFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
	    fragment.tvPhone.setText("");
	}

}
