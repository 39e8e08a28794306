/*
 * Always allows a pull and answers it by reloading the web view; the refresh ends later, when
 * ProgressChromeClient sees progress 100.
 */
package com.bralaren.framework.widget.pulltorefresh;

class WebViewRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final PullToRefreshWebView refreshView;
	
	WebViewRefreshListener(PullToRefreshWebView refreshView) {
		this.refreshView = refreshView;
	}
	
	@Override
	public boolean canRefresh() {
		return true;
	}

	@Override
	public void onRefresh() {
		refreshView.refreshableView.reload();
	}
}
