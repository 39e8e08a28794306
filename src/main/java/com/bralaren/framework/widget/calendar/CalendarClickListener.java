package com.bralaren.framework.widget.calendar;

import java.util.Date;

/**
 * Shared by all month views: forwards a clicked date to the calendar's listener, first making it
 * the highlighted day when setSetTodayOnClicked(true) was given.
 */
class CalendarClickListener implements ICalendar.OnCalendarClickListener {

	final MCalendar calendar;

	CalendarClickListener(MCalendar calendar) {
		this.calendar = calendar;
	}

	@Override
	public void onCalendarClick(Date date) {
		// The highlight changes before the outer listener runs, so the listener already sees the
		// new highlighted day.
		if (calendar.mSetTodayOnClicked) {
			calendar.setToday(date);
		}
		if (calendar.onCalendarClickListener != null) {
			calendar.onCalendarClickListener.onCalendarClick(date);
		}
	}
}
