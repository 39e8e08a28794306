/*
 * A Runnable that calls fullScroll(View.FOCUS_DOWN) on its vertical scroll view, so the jump to
 * the end can be posted.
 */
package com.bralaren.framework.widget.base;

import android.view.View;

/**
 * 滚动到底部
 */
class ScrollToBottomTask implements Runnable {
	final MScrollView scrollView;

	ScrollToBottomTask(MScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void run() {
		scrollView.fullScroll(View.FOCUS_DOWN);
	}
}
