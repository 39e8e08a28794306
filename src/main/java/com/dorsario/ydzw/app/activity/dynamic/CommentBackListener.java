/*
 * Click handler for the comment screen's title-bar back icon; it closes CommentActivity without
 * sending anything.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.view.View;

class CommentBackListener implements View.OnClickListener {
	final CommentActivity activity;

	CommentBackListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
