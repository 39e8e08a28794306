/*
 * Finishes the InviteSearchFragment when the title bar's back icon is tapped.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
	
	final InviteSearchFragment fragment;
	
	SearchBackClickListener(InviteSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.finish();
	}

}
