/*
 * Finishes the PhoneBookFragment when the title bar's back icon is tapped.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

class PhoneBookBackClickListener implements View.OnClickListener {
	
	final PhoneBookFragment fragment;
	
	PhoneBookBackClickListener(PhoneBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.finish();
	}

}
