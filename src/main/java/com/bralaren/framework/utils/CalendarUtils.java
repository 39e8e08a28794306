/*
 * Gets how many days a month has by setting a cleared Calendar to day 1 of that month; a leap-year
 * February gives 29 and April gives 30.
 */
package com.bralaren.framework.utils;

import java.util.Calendar;

/**
 * 日历工具
 */
public class CalendarUtils {

	/**
	 * 某月的最后一天，month从1开始
	 */
	public static int getLastDayOfMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
}
