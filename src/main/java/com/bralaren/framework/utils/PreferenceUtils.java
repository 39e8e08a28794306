/*
 * Thin wrappers over the application's default SharedPreferences, which are fetched through
 * BaseApplication on each call.
 */
package com.bralaren.framework.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bralaren.framework.BaseApplication;

/**
 * 读写应用默认的SharedPreferences
 */
public class PreferenceUtils {

	private static SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(BaseApplication.get());
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return getPreferences().getBoolean(key, defValue);
	}

	public static int getInt(String key, int defValue) {
		return getPreferences().getInt(key, defValue);
	}

	/**
	 * 没有保存过时返回""
	 */
	public static String getString(String key) {
		return getPreferences().getString(key, "");
	}

	public static void putBoolean(String key, boolean value) {
		// commit writes to storage before it returns, so each put here blocks its calling thread
		// until the write is done.
		getPreferences().edit().putBoolean(key, value).commit();
	}

	public static void putInt(String key, int value) {
		getPreferences().edit().putInt(key, value).commit();
	}

	public static void putString(String key, String value) {
		getPreferences().edit().putString(key, value).commit();
	}
}
