/*
 * Before the base proxy processes a web-view response, writes the raw JSON to the model's cache
 * file path, then returns the base result unchanged.
 */
package com.dorsario.ydzw.app.model;

import android.text.TextUtils;

import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.bralaren.framework.utils.FileUtils;
import com.dorsario.ydzw.app.entity.IWebViewEntity;

class WebViewCallbackProxy extends BaseModel$CallbackProxy<IWebViewEntity> {

	WebViewCallbackProxy(BaseWebViewModel model, Callback<IWebViewEntity> callback) {
		super(callback);
		this.model = model;
	}

	public IWebViewEntity onWebViewResult(Entity<IWebViewEntity> entity, String json) {
		// TextUtils.isEmpty treats both null and "" as empty, so models without a cache path skip
		// the write; when there is a path, the JSON is saved whatever the response says.
		if (!TextUtils.isEmpty(model.getCacheFilePath())) {
			FileUtils.saveString2CachePath(json, model.getCacheFilePath());
		}
		return super.onProcessData(entity, json);
	}

	@Override
	public IWebViewEntity onProcessData(Entity<IWebViewEntity> entity, String json) {
		return onWebViewResult(entity, json);
	}

	final BaseWebViewModel model;
}
