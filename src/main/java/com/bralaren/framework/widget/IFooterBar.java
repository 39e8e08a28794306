/*
 * setVisibility matches View's own method, so a View implementation meets it with no extra code.
 */
package com.bralaren.framework.widget;

/**
 * 列表底部(或顶部)的加载更多条，实现类须为View
 */
public interface IFooterBar {

	void setVisibility(int visibility);

	/** 显示正在加载 */
	void showLoading();

	/** 显示已全部加载 */
	void showLoadAll();
}
