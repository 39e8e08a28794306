/*
 * A three-button bar that drives an MWebView set later through setWebView; one click listener
 * tells the buttons apart by identity.
 */
package com.bralaren.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bralaren.framework.R;

/**
 * 网页工具栏：后退、前进、刷新，布局 widget_webview_toolbar。
 */
public class MWebViewToolBar extends LinearLayout implements View.OnClickListener {

	protected MWebView mWebView;
	protected View mBackButton;
	protected View mForwardButton;
	protected View mRefreshButton;

	public MWebViewToolBar(Context context) {
		super(context);
		initializeView(context);
	}

	public MWebViewToolBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeView(context);
	}

	protected void initializeView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.widget_webview_toolbar, this, true);
		// These ids must exist in widget_webview_toolbar, or the setOnClickListener calls below
		// get a null view.
		mBackButton = findViewById(R.id.webToolbarBack);
		mForwardButton = findViewById(R.id.webToolbarForward);
		mRefreshButton = findViewById(R.id.webToolbarRefresh);
		mBackButton.setOnClickListener(this);
		mForwardButton.setOnClickListener(this);
		mRefreshButton.setOnClickListener(this);
	}

	public void setWebView(MWebView webView) {
		mWebView = webView;
	}

	@Override
	public void onClick(View v) {
		// Clicks before setWebView, or after it was given null, do nothing.
		if (mWebView == null) {
			return;
		}
		if (v == mBackButton) {
			// canGoBack and canGoForward check the history first, so a click at either end of it
			// has no effect.
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			}
		} else if (v == mForwardButton) {
			if (mWebView.canGoForward()) {
				mWebView.goForward();
			}
		} else if (v == mRefreshButton) {
			mWebView.reload();
		}
	}
}
