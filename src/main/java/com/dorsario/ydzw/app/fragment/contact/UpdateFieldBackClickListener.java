/*
 * Sends a tap on the field editing screen's back icon through performBackKeyClicked.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

class UpdateFieldBackClickListener implements View.OnClickListener {
	
	final UpdateFieldFragment fragment;
	
	UpdateFieldBackClickListener(UpdateFieldFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.performBackKeyClicked();
	}

}
