/*
 * A Runnable that passes the list's maxScrollX to scrollTo, reading it when run rather than when
 * the task is built.
 */
package com.bralaren.framework.widget.base;

/**
 * 横向列表滚动到最右边
 */
class ScrollRightTask implements Runnable {
	final MHorizontalListView listView;

	ScrollRightTask(MHorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.scrollTo(listView.maxScrollX);
	}
}
