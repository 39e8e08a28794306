/*
 * Static helpers for platform version checks, the VM heap limit and the soft keyboard.
 */
package com.bralaren.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 系统相关工具：版本判断、内存、软键盘
 */
public class OSUtils {

	public static boolean hasGingerbread() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean hasJellyBean() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	/**
	 * 虚拟机可用的最大内存，单位MB
	 */
	public static long getMaxMemory() {
		// maxMemory is in bytes, and two integer divisions give whole megabytes: 201326592 bytes
		// gives 192.
		return Runtime.getRuntime().maxMemory() / 1024 / 1024;
	}

	/**
	 * 隐藏软键盘，context为Activity时按其当前焦点所在窗口隐藏
	 */
	public static void hideSoftInput(Context context) {
		// Without an Activity there is no focused window to take a token from, so other contexts
		// do nothing.
		if (!(context instanceof Activity)) {
			return;
		}
		View focus = ((Activity) context).getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/**
	 * 让view获得焦点并显示软键盘
	 */
	public static void ShowSoftInput(Context context, View view) {
		// Focus is requested first because the input method shows for the focused view; with
		// SHOW_IMPLICIT the system may decline to show it.
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
}
