/*
 * Click handler for the comment screen's right title; it leaves validation and sending to
 * CommentActivity.submitComment.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.view.View;

class CommentSubmitListener implements View.OnClickListener {
	final CommentActivity activity;
	
	CommentSubmitListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitComment();
		
	}
}
