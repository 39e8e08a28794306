/*
 * Loads data for a web-view screen in two steps: an offline cache read, then a network request.
 * getWebViewData first hands a clone of the caller's callback to getCacheData. That method parses
 * cached JSON with the model's parser and delivers it as a CachePage, but only when a cache path
 * is set and the device has no network connection. getWebViewData then builds a request for the
 * subclass's getUrl and sends it with the original callback wrapped in a WebViewCallbackProxy.
 */
package com.dorsario.ydzw.app.model;

import android.text.TextUtils;

import com.bralaren.framework.data.model.PageType;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.bralaren.framework.net.http.HttpFactory;
import com.bralaren.framework.utils.FileUtils;
import com.bralaren.framework.utils.HttpUtils;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.app.entity.IWebViewEntity;

public abstract class BaseWebViewModel<T extends IWebViewEntity> extends
		BaseModel<T> {

	public BaseWebViewModel(ITaskContext context) {
		super(context);
	}

	public boolean getCacheData(Callback<IWebViewEntity> callback) {
		callback.setPageType(PageType.CachePage);
		if (!TextUtils.isEmpty(getCacheFilePath()) && !HttpUtils.isNetWorkConnected(Application.get())) {
			String json = FileUtils.getStringFromCachePath(getCacheFilePath());
			if (!TextUtils.isEmpty(json)) {
				Entity<IWebViewEntity> originEntity = new Entity<IWebViewEntity>();
				originEntity.setParsedData(getParser().parseData(json));
				callback.onFinish(originEntity);
			}
		}
		// This returns true in every case, so getWebViewData always goes on to the network
		// request, even after cached data was delivered.
		return true;
	}

	protected abstract String getUrl();

	public void getWebViewData(final Callback<IWebViewEntity> callback) {
		// The cache read gets a clone, and the original callback then has its page type set to
		// FirstPage on its own.
		if (getCacheData(callback.clone())) {
			callback.setPageType(PageType.FirstPage);
			Entity<IWebViewEntity> entity = new Entity<IWebViewEntity>();
			entity.setContext(getContext());
			entity.setBaseUrl(getUrl());
			entity.setParser((IParser<IWebViewEntity>) getParser());

			Callback<IWebViewEntity> realCallback = new WebViewCallbackProxy(this, callback);
			HttpFactory.get().createHttp(entity, realCallback).excute();
		}
	}
}
