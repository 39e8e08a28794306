/*
 * Layout that wraps an MWebView with a toolbar and two loading views. It loads a URL given as its
 * data item, or HTML and text content passed in directly. onFindView locates the children and
 * exposes this object to page scripts; onBindListener then connects the toolbar, a download
 * listener and a WebViewPageClient to that same web view. The back key walks the web history
 * unless the history up to the current entry holds two adjacent identical URLs. isLoaded records
 * whether any load call has gone through.
 */
package com.dorsario.ydzw.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebBackForwardList;

import com.bralaren.framework.widget.MWebView;
import com.bralaren.framework.widget.MWebView.MDownloadListener;
import com.bralaren.framework.widget.MWebViewToolBar;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.ZoomImageActivity;
import com.dorsario.ydzw.utils.StringUtils;

public class WebView extends MRelativeLayout<String>
{
    protected boolean isLoaded;
    protected AlphaAnimation hideAnim;
    protected LoadingView mLoadingView;
    protected LoadingView2 mLoadingView2;
    protected MWebViewToolBar mToolbar;
    protected MWebView mWebview;

    public WebView(Context context)
    {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 检查记录里面是否存在重复
     */
    private boolean hasRepeatedHistoryUrl()
    {
        boolean repeated = false;
        WebBackForwardList backForwardList = mWebview.copyBackForwardList();

        // Only entries up to the current index are compared, each with the one after it. For
        // example, history A, B, B with current index 2 compares A/B and then B/B, and returns
        // true. A current index of 0 skips the loop and returns false.
        int currentIndex = backForwardList.getCurrentIndex();

        for (int i = 0; i < currentIndex; i++)
        {
            String next = backForwardList.getItemAtIndex(i).getUrl();
            String last = backForwardList.getItemAtIndex(i + 1).getUrl();
            if ((next != null) && next.equals(last))
            {
                repeated = true;
                break;
            }
        }
        return repeated;
    }

    public void destroy()
    {
        // After destroy the field is null, so load, key and activity-result calls must not follow.
        removeAllViews();

        if (mWebview != null)
        {
            mWebview.destroy();
            mWebview = null;
        }
    }

    public boolean getIsLoaded()
    {
        return isLoaded;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.widget_webview;
    }

    public void hideViewInAnim(View view)
    {
        if (view != null)
        {
            // One fade-out animation, from 1.0 to 0.0 alpha over 1000 ms, is created on first use
            // and shared by all later calls.
            if (hideAnim == null)
            {
                hideAnim = new AlphaAnimation(1.0f, 0.0f);
                hideAnim.setDuration(1000);
            }

            // The listener is replaced on every call, so the shared animation reports only to the
            // listener for the most recent view.
            hideAnim.setAnimationListener(new HideViewAnimationListener(this, view));
            view.startAnimation(hideAnim);
        }
    }

    public void loadData(String data)
    {
        if (!TextUtils.isEmpty(data))
        {
            // The text is wrapped by StringUtils.wrapHTML and loaded as UTF-8 HTML with no base
            // URL and no history URL.
            loadDataWithBaseURL(StringUtils.wrapHTML(data), "text/html", "utf-8");
        }
    }

    public void loadData(String data, String mimeType, String encoding)
    {
        if (!TextUtils.isEmpty(data))
        {
            mWebview.loadData(data, mimeType, encoding);
            // isLoaded is only ever set to true, here and in the other load methods; empty input
            // leaves it unchanged.
            isLoaded = true;
        }
    }

    public void loadDataWithBaseURL(String data, String mimeType, String encoding)
    {
        if (!TextUtils.isEmpty(data))
        {
            mWebview.loadDataWithBaseURL(null, data, mimeType, encoding, null);
            isLoaded = true;
        }
    }

    public void loadUrl(String url)
    {
        if (!TextUtils.isEmpty(url))
        {
            mWebview.loadUrl(url);
            isLoaded = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        mWebview.handlerActivityResultForFileChooser(requestCode, resultCode, data);
    }

    @Override
    protected void onApplyData()
    {
        // The data item is treated as a URL; an empty one loads nothing.
        loadUrl(mDataItem);
    }

    @Override
    public void onApplyTheme(String mTheme)
    {
    }

    @Override
    protected void onBindListener()
    {
        mToolbar.setWebView(mWebview);
        // Both casts require mContext to be an Activity.
        mWebview.setDownloadListener(new MDownloadListener(mWebview, (Activity) mContext));
        mWebview.setWebViewClient(new WebViewPageClient(this, mWebview, (Activity) mContext));
    }

    @Override
    protected void onFindView()
    {
        mWebview = (MWebView) findViewById(R.id.wvWeb);
        mToolbar = (MWebViewToolBar) findViewById(R.id.webToolbar);
        mLoadingView = (LoadingView) findViewById(R.id.wvWebLoading);
        mLoadingView2 = (LoadingView2) findViewById(R.id.wvWebLoading2);
        // Page scripts reach this object's JavascriptInterface methods, such as zoomImage, under
        // the name WebView.
        mWebview.addJavascriptInterface(this, "WebView");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean isBackProcessed = false;

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // goBack is skipped when adjacent duplicate URLs exist; the key then falls through to
            // super, as all non-back keys do.
            if (!hasRepeatedHistoryUrl() && mWebview.canGoBack())
            {
                mWebview.goBack();
                isBackProcessed = true;
            }
        }

        if (isBackProcessed)
        {
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @android.webkit.JavascriptInterface
    public void zoomImage(String url)
    {
        if (!TextUtils.isEmpty(url) && mContext instanceof Activity)
        {
            Intent intent = new Intent(getContext(), ZoomImageActivity.class);
            // Sends a one-element URL array and an index of 0 as the extras.
            intent.putExtra("intent_url", new String[] { url });
            intent.putExtra("intent_index", 0);
            ((Activity) mContext).startActivity(intent);
        }
    }
}
