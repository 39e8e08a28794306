/*
 * Receives the result of the HTTP request for a LoadingWebView. An error, or a reply with no
 * parsed data, switches the view to its error state. Otherwise the content goes into the inner web
 * view, the view switches to success and, if a callback is set, the data is passed to it.
 */
package com.dorsario.ydzw.widget;

import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.IWebViewEntity;

/**
 * Shows the loaded content in the web view and hands it to the view's callback.
 */
class LoadingWebViewDataCallback extends Callback<IWebViewEntity>
{

    final LoadingWebView<?> view;

    LoadingWebViewDataCallback(LoadingWebView<?> view)
    {
        super();
        this.view = view;
    }

    @Override
    public void onError(Entity<IWebViewEntity> entity)
    {
        view.gotoError();
    }

    @Override
    public void onFinish(Entity<IWebViewEntity> entity)
    {
        IWebViewEntity data = entity.getParsedData();
        // A finished request whose reply did not parse is handled the same way as an error.
        if (data == null)
        {
            view.gotoError();
            return;
        }

        view.mWebView.loadData(data.getContent());
        // The state is set to successful only after the content has been handed to the web view.
        view.gotoSuccessful();
        if (view.mCallback != null)
        {
            view.mCallback.onFinish(data);
        }
    }
}
