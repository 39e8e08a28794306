/*
 * Forwards each page the ViewPager selects to the ITabContext's onTabChanged, passing the page
 * position unchanged as the tab index; scroll progress and state changes are ignored.
 */
package com.bralaren.framework.activity;

import com.bralaren.framework.widget.viewpager.ViewPager;

/**
 * A swipe to another page selects its tab.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final ITabContext activity;

	TabPageChangeListener(ITabContext activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.onTabChanged(position);
	}
}
