/*
 * Converts dip to pixels by the display density and adds 0.5 before truncating: 3 dip at density
 * 1.5 is 4.5 and rounds to 5.
 */
package com.bralaren.framework.utils;

import android.content.Context;

/**
 * 单位转换
 */
public class UnitUtils {

	/**
	 * dip转像素，四舍五入
	 */
	public static int dip2pix(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
