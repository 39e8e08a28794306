/*
 * Passes adapter notifications on to MHorizontalListView. A change sets dataChanged under the
 * view's lock and an invalidation resets the view; both then redraw and relayout.
 */
package com.bralaren.framework.widget.base;

import android.database.DataSetObserver;

/**
 * 数据变化时重新布局横向列表
 */
class AdapterDataObserver extends DataSetObserver {
	final MHorizontalListView listView;

	AdapterDataObserver(MHorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void onChanged() {
		synchronized (listView) {
			listView.dataChanged = true;
		}
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	public void onInvalidated() {
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}
}
