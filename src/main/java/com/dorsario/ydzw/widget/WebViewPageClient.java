package com.dorsario.ydzw.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebViewClient;

import com.bralaren.framework.widget.MWebView;

/**
 * Loads web links in place and hands other links (tel:, mailto:, ...) to the system. While a page
 * loads the loading view shows; when it is done the view fades out and a tap on an image of the
 * page opens it zoomed (WebView.zoomImage, bound to JavaScript as "WebView").
 */
class WebViewPageClient extends WebViewClient
{

    final WebView view;
    private final MWebView webView;
    private final Activity activity;

    WebViewPageClient(WebView view, MWebView webView, Activity activity)
    {
        super();
        this.view = view;
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView v, String url)
    {
        if (url.startsWith("http:") || url.startsWith("https:"))
        {
            return false;
        }

        try
        {
            // Other schemes open in whichever app handles them; if none is installed, the link is
            // just dropped.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        catch (ActivityNotFoundException e)
        {
            e.printStackTrace();
        }
        // True even when no app took the link, so the web view never tries to load it itself.
        return true;
    }

    @Override
    public void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon)
    {
        super.onPageStarted(v, url, favicon);
        if (view.mLoadingView != null)
        {
            view.mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(android.webkit.WebView v, String url)
    {
        super.onPageFinished(v, url);
        // This runs after every page, since each new page brings new img elements; a tap passes
        // the image's src to zoomImage.
        webView.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.WebView.zoomImage(this.src);};}})()");
        // The loading view is shown again by onPageStarted when the next page begins.
        view.hideViewInAnim(view.mLoadingView);
    }
}
