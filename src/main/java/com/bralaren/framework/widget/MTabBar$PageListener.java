/*
 * Relays ViewPager page events from the MTabBar it was built with to that bar's
 * delegatePageListener, the listener the pager had before MTabBar.setViewPager replaced it.
 */
package com.bralaren.framework.widget;

import com.bralaren.framework.widget.viewpager.ViewPager;

public class MTabBar$PageListener implements ViewPager.OnPageChangeListener
{
	final MTabBar tabBar;
	
	protected MTabBar$PageListener(MTabBar tabBar)
	{
		this.tabBar = tabBar;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		if(tabBar.delegatePageListener != null)
		{
			tabBar.delegatePageListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		// Stored for MTabBar.onDraw, which invalidate triggers, to slide the indicator between
		// tabs.
		tabBar.currentPosition = position;
		tabBar.currentPositionOffset = positionOffset;

		tabBar.invalidate();

		if(tabBar.delegatePageListener != null)
		{
			tabBar.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position)
	{
		if(tabBar.delegatePageListener != null)
		{
			tabBar.delegatePageListener.onPageSelected(position);
		}
	}
}
