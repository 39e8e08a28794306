/*
 * A Runnable that calls fullScroll(View.FOCUS_UP) on its vertical scroll view, so the jump to the
 * start can be posted.
 */
package com.bralaren.framework.widget.base;

import android.view.View;

/**
 * 滚动到顶部
 */
class ScrollToTopTask implements Runnable {
	final MScrollView scrollView;

	ScrollToTopTask(MScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void run() {
		scrollView.fullScroll(View.FOCUS_UP);
	}
}
