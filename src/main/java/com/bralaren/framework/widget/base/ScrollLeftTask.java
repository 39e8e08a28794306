/*
 * A Runnable that passes offset 0 to the horizontal list's scrollTo(int) when run.
 */
package com.bralaren.framework.widget.base;

/**
 * 横向列表滚动到最左边
 */
class ScrollLeftTask implements Runnable {
	final MHorizontalListView listView;

	ScrollLeftTask(MHorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.scrollTo(0);
	}
}
