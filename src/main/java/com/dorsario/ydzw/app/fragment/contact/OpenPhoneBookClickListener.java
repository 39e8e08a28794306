/*
 * Opens PhoneBookFragment under the tag "phonebook" through the host activity. The cast requires
 * InviteFragment's activity to be a BaseFragmentActivity.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class OpenPhoneBookClickListener implements View.OnClickListener {
	
	final InviteFragment fragment;
	
	OpenPhoneBookClickListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((BaseFragmentActivity)fragment.getActivity()).addFragment(PhoneBookFragment.class, "phonebook");
	}

}
