/*
 * A generic callback proxy whose getDebugJson returns the JSON string given at construction,
 * leaving all other behaviour to the base class.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.net.http.Callback;

class ModelDebugCallbackProxy<T> extends BaseModel$CallbackProxy<T> {

	ModelDebugCallbackProxy(BaseModel<?> model, Callback<T> callback, String json) {
		super(callback);
		this.model = model;
		this.json = json;
	}

	@Override
	protected String getDebugJson() {
		return json;
	}

	final BaseModel<?> model;
	private final String json;
}
