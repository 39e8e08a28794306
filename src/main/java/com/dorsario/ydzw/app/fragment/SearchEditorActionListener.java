/*
 * Lets the keyboard's search key act like the search button.
 */
package com.dorsario.ydzw.app.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchFragment fragment;
	
	SearchEditorActionListener(SearchFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * For the search action it clicks the button and returns false, so the action is reported as
	 * not handled; every other action returns true and is consumed.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			fragment.searchButton.performClick();
			return false;
		}
		return true;
	}
}
