/*
 * A Runnable that, when run, calls requestLayout() on the horizontal list it was built with.
 */
package com.bralaren.framework.widget.base;

/**
 * 滚动动画未结束时，继续布局
 */
class ScrollContinueTask implements Runnable {
	final MHorizontalListView listView;

	ScrollContinueTask(MHorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.requestLayout();
	}
}
