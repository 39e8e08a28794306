/*
 * Turns a ViewPager page selection into a year and month and reports them to the calendar's
 * date-changed listener, if one is set. Scroll callbacks are ignored.
 */
package com.bralaren.framework.widget.calendar;

import com.bralaren.framework.widget.viewpager.ViewPager;

public class MCalendar$TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final MCalendar calendar;

	protected MCalendar$TabPageChangeListener(MCalendar calendar) {
		this.calendar = calendar;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		// Pages count months from January of YEAR_FROM, so index 14 gives 14 / 12 + 1970 = 1971
		// and 14 % 12 + 1 = 3, March.
		int year = index / 12 + MCalendar.YEAR_FROM;
		int month = index % 12 + 1;
		
		if(calendar.onCalendarDateChangedListener!=null){
			calendar.onCalendarDateChangedListener.onCalendarDateChanged(year, month);
		}
	}
	
}
