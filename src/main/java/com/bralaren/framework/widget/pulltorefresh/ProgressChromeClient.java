/*
 * Closes the web view's refresh state once the page finishes loading.
 */
package com.bralaren.framework.widget.pulltorefresh;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
	final PullToRefreshWebView refreshView;
	
	ProgressChromeClient(PullToRefreshWebView refreshView) {
		this.refreshView = refreshView;
	}
		
	@Override
    public void onProgressChanged(WebView view, int progress) {
        // Intermediate progress values are ignored; only 100 completes the refresh.
        if (progress == 100) {
        	refreshView.onRefreshComplete();
        }
    }
}
