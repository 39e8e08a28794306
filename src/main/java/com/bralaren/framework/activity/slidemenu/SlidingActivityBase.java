/*
 * Methods an activity with a sliding menu offers for setting the menu layout and for opening or
 * closing the menu.
 */
package com.bralaren.framework.activity.slidemenu;

import com.bralaren.framework.widget.slidemenu.SlidingMenu;

/**
 * 带侧滑菜单的Activity
 */
public interface SlidingActivityBase {

	/** 设置菜单的布局 */
	void setBehindContentView(int layoutResID);

	SlidingMenu getSlidingMenu();

	/** 菜单打开时关闭，关闭时打开 */
	void toggle();

	/** 关闭菜单，显示内容 */
	void showContent();

	/** 打开菜单 */
	void showMenu();
}
