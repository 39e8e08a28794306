/*
 * String helpers: an MD5 hex digest, a blank check, a query-string parser and a number format with
 * up to two decimals.
 */
package com.bralaren.framework.utils;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 字符串工具，应用可继承扩展
 */
public class StringUtils {

	/**
	 * 32位小写MD5
	 */
	public static String MD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("utf-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Each byte is masked to 0..255 and printed as two hex digits, so a 16-byte digest
				// gives 32 characters with leading zeros kept.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * null、空串或只有空白时为true
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 解析url中的查询参数，如a.php?v=1&t=2得到{v=1, t=2}
	 */
	public static Map<String, String> parseUrl(String url) {
		Map<String, String> params = new HashMap<String, String>();
		int index = url.indexOf('?');
		if (index < 0) {
			return params;
		}
		String query = url.substring(index + 1);
		int hash = query.indexOf('#');
		if (hash >= 0) {
			// The fragment is cut off first so it doesn't end up in the last value: a=1#top gives
			// a=1.
			query = query.substring(0, hash);
		}
		for (String pair : query.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			if (eq < 0) {
				// A key with no '=' maps to an empty value; a repeated key keeps its last value,
				// and nothing is URL-decoded.
				params.put(pair, "");
			} else {
				params.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		return params;
	}

	/**
	 * 格式化数值，最多两位小数，如12.0得到"12"，3.456得到"3.46"
	 */
	public static String getDecimalFormatString(float value) {
		return new DecimalFormat("0.##").format(value);
	}
}
