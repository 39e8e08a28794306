/*
 * Sends a click on the search screen's root view to the fragment's back-key handling.
 */
package com.dorsario.ydzw.app.fragment;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
	final SearchFragment fragment;

	SearchBackClickListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.performBackKeyClicked();
	}
}
