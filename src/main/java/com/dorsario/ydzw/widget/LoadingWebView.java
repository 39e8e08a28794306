/*
 * Abstract loading layout that shows this package's WebView and fills it from a model the subclass
 * supplies. getLayoutView builds the WebView. onApplyLoadingData starts getWebViewData, which
 * creates the model on first use, hides the soft keyboard, calls gotoLoading and hands the model a
 * LoadingWebViewDataCallback for this layout. Key and activity-result events are forwarded to the
 * WebView.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.dorsario.ydzw.R;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.app.entity.IWebViewEntity;
import com.dorsario.ydzw.app.model.BaseWebViewModel;

public abstract class LoadingWebView<T extends IWebViewEntity> extends LoadingLayout
{
    protected BaseWebViewModel<T> mModel;
    protected WebView mWebView;

    protected ICallback mCallback;

    public LoadingWebView(Context context)
    {
        super(context);
    }

    public LoadingWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Called lazily from getWebViewData only while mModel is null; returning null makes that call
     * throw.
     */
    protected abstract BaseWebViewModel<T> createModel();

    public void destroy()
    {
        // Child views are removed before the WebView is destroyed, and the field is nulled so
        // destroy can run twice; onKeyDown and onActivityResult must not be called afterwards.
        removeAllViews();

        if (mWebView != null)
        {
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    protected int getLayoutResId()
    {
        return 0;
    }

    @Override
    protected View getLayoutView()
    {
        return mWebView = new WebView(mContext);
    }

    protected int getLoadErrResId()
    {
        return R.string.get_data_err;
    }

    public void getWebViewData()
    {
        if (mModel == null)
        {
            mModel = createModel();
        }

        if (mModel == null)
        {
            throw new RuntimeException("mModel is null");
        }

        OSUtils.hideSoftInput(getContext());

        gotoLoading();

        mModel.getWebViewData(new LoadingWebViewDataCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        mWebView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onApplyLoadingData()
    {
        super.onApplyLoadingData();
        getWebViewData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return mWebView.onKeyDown(keyCode, event);
    }

    public void setCallback(ICallback callback)
    {
        this.mCallback = callback;
    }

    public interface ICallback
    {
        public abstract void onFinish(IWebViewEntity entity);
    }

}
