/*
 * Holds the MLoadingLayout and forwards every click to its onApplyLoadingData, whichever view was
 * clicked.
 */
package com.bralaren.framework.widget;

import android.view.View;

/**
 * 点击错误界面时重新加载
 */
class ErrorRetryClickListener implements View.OnClickListener {
	final MLoadingLayout layout;

	ErrorRetryClickListener(MLoadingLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.onApplyLoadingData();
	}
}
