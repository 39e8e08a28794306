package com.bralaren.framework.activity;

/**
 * Receives the tab chosen on an MTabBar.
 */
public interface ITabContext {

	/**
	 * The index is the page position, counted from 0.
	 */
	void onTabChanged(int index);
}
