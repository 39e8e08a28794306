package com.dorsario.ydzw.widget;

import android.view.View;

/**
 * The retry button does what a tap on the whole error view does: the loading host listens there
 * and loads again.
 */
class ErrorRetryListener implements View.OnClickListener {

	final ErrorView errorView;

	ErrorRetryListener(ErrorView errorView) {
		this.errorView = errorView;
	}

	@Override
	public void onClick(View v) {
		// Runs the error view's own click listener, so retry and a tap on the view share one
		// reload path.
		errorView.performClick();
	}
}
