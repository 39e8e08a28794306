/*
 * Opens InviteSearchFragment under the tag "invitesearch" through the host activity. The cast
 * requires the activity to be a BaseFragmentActivity.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class OpenSearchClickListener implements View.OnClickListener {
	
	final InviteFragment fragment;
	
	OpenSearchClickListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((BaseFragmentActivity)fragment.getActivity()).addFragment(InviteSearchFragment.class, "invitesearch");
	}

}
