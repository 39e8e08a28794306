/*
 * Title-bar back-icon click handler that forwards to the register fragment's back-key action.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.view.View;

class RegistBackListener implements View.OnClickListener {
	final RegistFragment fragment;
	RegistBackListener(RegistFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.performBackKeyClicked();
	}

}
