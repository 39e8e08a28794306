/*
 * Each tab gets its own instance holding its index; a click passes that index to the tab bar's
 * listener when one is set.
 */
package com.bralaren.framework.widget;

import android.view.View;

/**
 * 点击标签时通知标签栏的监听者
 */
class TabClickListener implements View.OnClickListener {
	final MTabBar tabBar;
	private final int index;

	TabClickListener(MTabBar tabBar, int index) {
		this.tabBar = tabBar;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (tabBar.listener != null) {
			tabBar.listener.onTabChanged(index);
		}
	}
}
