/*
 * Supplies the calendar's ViewPager with one page per month from YEAR_FROM through YEAR_TO,
 * reusing a small fixed set of MCalendarItem views held in the calendar's mViews. instantiateItem
 * maps a page index to a cached view, creating and attaching it on first use, then fills it with
 * that page's month either at once or after a delay. destroyItem does nothing, so views stay
 * attached to the pager for reuse.
 */
package com.bralaren.framework.widget.calendar;

import android.view.View;

import com.bralaren.framework.widget.viewpager.PagerAdapter;
import com.bralaren.framework.widget.viewpager.ViewPager;

public class MCalendar$TabPagerAdapter extends PagerAdapter {

	final MCalendar calendar;
	
	public MCalendar$TabPagerAdapter(MCalendar calendar) {
		super();
		this.calendar = calendar;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
	}

	@Override
	public int getCount() {
		return calendar.getViewPagerCount();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Views are cached by position modulo mViews.length, so with three slots pages 13 and 16
		// share one view, which is refilled with the new month each time it is instantiated.
		MCalendarItem view = calendar.mViews[position % calendar.mViews.length];
		ViewPager pager = (ViewPager) container;
		if (view == null) {
			view = new MCalendarItem(calendar.getContext());
			view.setContainer(calendar);
			view.setOnCalendarClickListener(calendar.mCalendarClickListener);
			calendar.mViews[position % calendar.mViews.length] = view;
			// Only a newly created view is added to the pager; a reused view is already its child.
			pager.addView(view, 0);
		}
		int year = position / 12 + MCalendar.YEAR_FROM;
		int month = position % 12 + 1;
		
		// 非当前页延迟设置日期
		if (position == pager.getCurrentItem()) {
			view.setDate(year, month);
		} else {
			// A DelayedDateSetter holding this page's view, year and month is posted on the
			// calendar to run after 200 ms.
			calendar.postDelayed(new DelayedDateSetter(this, view, year, month), 200);
		}
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}
