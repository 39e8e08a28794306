/*
 * Routes a submit-button click to the owning CommentBar's submit() method.
 */
package com.dorsario.ydzw.app.view.workflow;

import android.view.View;

class CommentBarSubmitClickListener implements View.OnClickListener {

	final CommentBar owner;
	
	CommentBarSubmitClickListener(CommentBar owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.submit();
	}
}
