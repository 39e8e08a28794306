/*
 * isNull is true both for a missing key and for a JSON null, so optString runs only on a value
 * that is present.
 */
package com.bralaren.framework.utils;

import org.json.JSONObject;

/**
 * JSON读取工具
 */
public class JsonUtils {

	/**
	 * 读取字符串，没有该节点或值为null时返回null
	 */
	public static String getString(String key, JSONObject json) {
		return json.isNull(key) ? null : json.optString(key);
	}
}
