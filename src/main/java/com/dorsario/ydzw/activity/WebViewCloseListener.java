/*
 * Click listener attached to the title bar's left icon; any click finishes the WebViewActivity it
 * was built with.
 */
package com.dorsario.ydzw.activity;

import android.view.View;

class WebViewCloseListener implements View.OnClickListener {

    final WebViewActivity webViewActivity;

    WebViewCloseListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onClick(View v) {
        webViewActivity.finish();
    }
}
