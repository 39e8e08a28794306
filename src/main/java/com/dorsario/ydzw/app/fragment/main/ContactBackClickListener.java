/*
 * Closes the hosting activity when the contact title bar's left icon is tapped, by calling finish
 * on the fragment's activity.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.view.View;

class ContactBackClickListener implements View.OnClickListener {
	final ContactFragment fragment;
	
	ContactBackClickListener(ContactFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		fragment.getActivity().finish();
	}
}
