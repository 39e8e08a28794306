package com.dorsario.ydzw.app.model;

import com.bralaren.framework.net.http.Callback;

/**
 * The raw-typed counterpart of the generic debug proxy: getDebugJson returns the JSON string fixed
 * at construction, and nothing else is overridden.
 */
class ModelDebugJsonCallbackProxy extends BaseModel$CallbackProxy {

	ModelDebugJsonCallbackProxy(BaseModel model, Callback callback, String json) {
		super(callback);
		this.model = model;
		this.json = json;
	}

	@Override
	protected String getDebugJson() {
		return json;
	}

	final BaseModel model;
	private final String json;
}
