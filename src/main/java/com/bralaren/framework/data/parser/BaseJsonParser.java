package com.bralaren.framework.data.parser;

import org.json.JSONObject;

/**
 * Parser base on org.json: keeps the code, message and success flag that a subclass reads from the
 * response.
 */
public abstract class BaseJsonParser<T> implements IParser<T> {
	protected String mCode;
	protected String mMessage;
	protected boolean mIsOk;

	/**
	 * 转换为JSONObject，不是JSON对象时返回空对象
	 */
	protected JSONObject asJSONObject(String data) {
		try {
			return new JSONObject(data);
		} catch (Exception e) {
			// null或非JSON对象
			e.printStackTrace();
		}
		// Callers can read keys from the result without null checks.
		return new JSONObject();
	}

	/**
	 * 读取字符串，没有该节点或值为null时返回null
	 */
	protected String getString(JSONObject json, String key) {
		// isNull is true for both a missing key and JSON null, so each gives null instead of
		// optString's fallback.
		return json == null || json.isNull(key) ? null : json.optString(key);
	}

	public String getCode() {
		return mCode;
	}

	@Override
	public boolean getIsOk() {
		return mIsOk;
	}

	@Override
	public String getMessage() {
		return mMessage;
	}
}
