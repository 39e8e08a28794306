/*
 * Refresh listener for the scroll-view container that always allows a pull and completes it
 * straight away, because nothing is loaded.
 */
package com.bralaren.framework.widget.pulltorefresh;

class ScrollViewRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final PullToRefreshScrollView scrollView;
	
	ScrollViewRefreshListener(PullToRefreshScrollView scrollView) {
		this.scrollView = scrollView;
	}
	
	@Override
	public boolean canRefresh() {
		return true;
	}

	@Override
	public void onRefresh() {
		scrollView.onRefreshComplete();
	}
}
