/*
 * Pull-to-refresh container for a web view. A pull reloads the page through
 * WebViewRefreshListener, and ProgressChromeClient completes the refresh when load progress
 * reaches 100. Each constructor wires both onto refreshableView after super() returns.
 */
package com.bralaren.framework.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;

import com.bralaren.framework.widget.MWebView;

public class PullToRefreshWebView extends PullToRefreshBase<MWebView> {

	/**
	 * Field initializers run after super() and before the constructor bodies, so both objects
	 * exist by the time the constructors install them.
	 */
	private final OnRefreshListener refreshListener = new WebViewRefreshListener(this);
	private final WebChromeClient chromeClient = new ProgressChromeClient(this);

	public PullToRefreshWebView(Context context) {
		super(context);
		setOnRefreshListener(refreshListener);
		refreshableView.setWebChromeClient(chromeClient);
	}

	public PullToRefreshWebView(Context context, int mode) {
		super(context, mode);
		setOnRefreshListener(refreshListener);
		refreshableView.setWebChromeClient(chromeClient);
	}

	public PullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnRefreshListener(refreshListener);
		refreshableView.setWebChromeClient(chromeClient);
	}

	@Override
	protected MWebView createRefreshableView(Context context, AttributeSet attrs) {
		MWebView webView = new MWebView(context, attrs);
		// This is the same android.R.id.list id that the list, grid and expandable list containers
		// give their views.
		webView.setId(android.R.id.list);
		return webView;
	}

	@Override
	protected PullToRefreshHeader getLoadingLayout() {
		return new PullToRefreshHeader(getContext(), getPullMode());
	}
	
	@Override
	protected boolean isReadyForPullDown() {
		// A pull-down starts only when the page is at its top, and a pull-up only when it is at
		// its bottom.
		return refreshableView.isScrollToTop();
	}

	@Override
	protected boolean isReadyForPullUp() {
		return refreshableView.isScrollToBottom();
	}
}
