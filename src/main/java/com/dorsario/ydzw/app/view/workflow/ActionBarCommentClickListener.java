/*
 * Forwards a comment-button click, with the bar's current item, to the bar's IActionCallback when
 * one is set.
 */
package com.dorsario.ydzw.app.view.workflow;

import android.view.View;

class ActionBarCommentClickListener implements View.OnClickListener {

	final ActionBar owner;
	
	ActionBarCommentClickListener(ActionBar owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.actionCallback != null) {
			owner.actionCallback.onCommentClicked(v, owner.mDataItem);
		}
	}
}
