package com.dorsario.ydzw.app.view.dynamic;

import android.view.View;

class ActionBarCommentClickListener implements View.OnClickListener {
	
	final ActionBar actionBar;
	
	ActionBarCommentClickListener(ActionBar view) {
		this.actionBar = view;
	}
	
	@Override
	public void onClick(View v) {
		// The owner supplies what a comment tap does; with none set the tap is ignored.
		if (actionBar.commentClickListener != null) {
			actionBar.commentClickListener.onClick(v);
		}
	}
}
