/*
 * Click listener for the like-count view that runs no action, so taps on that view have no effect.
 */
package com.dorsario.ydzw.app.view.workflow;

import android.view.View;

class ActionBarNoOpClickListener implements View.OnClickListener {

	final ActionBar owner;
	
	ActionBarNoOpClickListener(ActionBar owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		
	}
}
