/*
 * Runs the subclass's doSubmit when the title bar's right title is tapped on the field editing
 * screen.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

class UpdateFieldSubmitClickListener implements View.OnClickListener {
	
	final UpdateFieldFragment fragment;
	
	UpdateFieldSubmitClickListener(UpdateFieldFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.doSubmit();
	}

}
