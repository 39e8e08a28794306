/*
 * Shows the page given by the "url" intent extra in this app's WebView, under a TitleBar that
 * shows the "title" extra. Activity results, key presses and destruction are passed on to the web
 * view. The title bar's left icon closes the screen through WebViewCloseListener.
 */
package com.dorsario.ydzw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.widget.TitleBar;
import com.dorsario.ydzw.widget.WebView;

public class WebViewActivity extends BaseActivity {

    @ViewInject(R.id.titlebar)
    private TitleBar titleBar;

    @ViewInject(R.id.webview)
    private WebView webView;

    private String url;
    private String title;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The web view gets each result before the base activity handles it.
        webView.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        titleBar.setTitle(title);
        webView.setDataSource(url);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new WebViewCloseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run before the view field has been set.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key the web view consumes is not passed on to the activity, so the activity does not
        // act on it a second time.
        if (webView.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onQueryArguments(Intent param) {
        super.onQueryArguments(param);
        url = param.getStringExtra("url");
        title = param.getStringExtra("title");
        // A missing or empty url shows an invalid-arguments toast and finishes the screen; a
        // missing title is allowed.
        if (TextUtils.isEmpty(url)) {
            showToastMessage(R.string.arguments_invalid);
            finish();
        }
    }
}
