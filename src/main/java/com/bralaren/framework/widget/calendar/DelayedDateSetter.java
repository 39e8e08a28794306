package com.bralaren.framework.widget.calendar;

/**
 * Fills a month view that is not the current page, after a delay.
 */
class DelayedDateSetter implements Runnable {

	final MCalendar$TabPagerAdapter adapter;
	private final MCalendarItem view;
	private final int year;
	private final int month;

	DelayedDateSetter(MCalendar$TabPagerAdapter adapter, MCalendarItem view, int year, int month) {
		this.adapter = adapter;
		this.view = view;
		this.year = year;
		this.month = month;
	}

	@Override
	public void run() {
		// Year and month were fixed at construction, so page changes in the meantime do not alter
		// the month that is filled.
		view.setDate(year, month);
	}
}
