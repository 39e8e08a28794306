package com.bralaren.framework.widget.calendar;

import java.util.Date;

/**
 * <p>日历控件的监听接口</p>
 */
public interface ICalendar {

	/**
	 * 日期点击监听
	 */
	interface OnCalendarClickListener {
		/**
		 * @param date 点击的日期，可能属于上月或下月
		 */
		void onCalendarClick(Date date);
	}

	/**
	 * 翻页后显示的年月变化监听
	 */
	interface OnCalendarDateChangedListener {
		/**
		 * @param month 1到12
		 */
		void onCalendarDateChanged(int year, int month);
	}
}
