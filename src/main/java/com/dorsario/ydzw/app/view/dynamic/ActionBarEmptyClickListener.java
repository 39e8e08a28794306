package com.dorsario.ydzw.app.view.dynamic;

import android.view.View;

/**
 * Kept so the share counter has a click listener, but it does nothing.
 */
class ActionBarEmptyClickListener implements View.OnClickListener {
	
	final ActionBar actionBar;
	
	ActionBarEmptyClickListener(ActionBar view) {
		this.actionBar = view;
	}
	
	@Override
	public void onClick(View v) { }
}
