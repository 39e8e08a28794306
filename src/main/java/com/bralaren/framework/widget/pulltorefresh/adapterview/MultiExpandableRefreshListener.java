/*
 * Refresh listener for a multi-expandable list: it allows a refresh only while the inner
 * MMultiExpandableListView is not busy, and it runs one by loading that list's first page.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview;

import com.bralaren.framework.widget.adapterview.MMultiExpandableListView;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshBase;

class MultiExpandableRefreshListener implements PullToRefreshBase.OnRefreshListener {

	/**
	 * Held as a raw type, so one listener serves every data type parameter of the view.
	 */
	@SuppressWarnings("rawtypes")
	final PullToRefreshMultiExpandableListView refreshView;

	@SuppressWarnings("rawtypes")
	MultiExpandableRefreshListener(PullToRefreshMultiExpandableListView refreshView) {
		this.refreshView = refreshView;
	}

	@Override
	public boolean canRefresh() {
		return !((MMultiExpandableListView) refreshView.getRefreshableView()).getIsBusy();
	}

	@Override
	public void onRefresh() {
		((MMultiExpandableListView) refreshView.getRefreshableView()).getFirstPage();
	}

}
