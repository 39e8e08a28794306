/*
 * Routes a praise-button click to the owning bar's praise() method.
 */
package com.dorsario.ydzw.app.view.workflow;

import android.view.View;

class ActionBarPraiseClickListener implements View.OnClickListener {

	final ActionBar owner;
	
	ActionBarPraiseClickListener(ActionBar owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.praise();
	}
}
