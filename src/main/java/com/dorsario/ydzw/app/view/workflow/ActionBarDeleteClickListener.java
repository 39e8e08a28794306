/*
 * Forwards a delete-button click, with the bar's current item, to the bar's IActionCallback when
 * one is set.
 */
package com.dorsario.ydzw.app.view.workflow;

import android.view.View;

class ActionBarDeleteClickListener implements View.OnClickListener {

	final ActionBar owner;
	
	ActionBarDeleteClickListener(ActionBar owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.actionCallback != null) {
			owner.actionCallback.onDeleteClicked(v, owner.mDataItem);
		}
	}
}
