/*
 * Routes taps on the send button to CommentBar.sendComment, which checks the text and posts it.
 */
package com.dorsario.ydzw.app.view.dynamic;

import android.view.View;

class CommentBarSendClickListener implements View.OnClickListener {
	
	final CommentBar commentBar;
	
	CommentBarSendClickListener(CommentBar view) {
		this.commentBar = view;
	}
	
	@Override
	public void onClick(View v) {
		commentBar.sendComment();
	}
}
