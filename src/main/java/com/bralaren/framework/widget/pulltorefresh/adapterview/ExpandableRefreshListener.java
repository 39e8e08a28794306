/*
 * Refresh listener for an expandable list view: a pull may start a refresh only while the inner
 * MExpandableListView is not busy, and starting one asks that list to load its first page.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview;

import com.bralaren.framework.widget.adapterview.MExpandableListView;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshBase;

class ExpandableRefreshListener implements PullToRefreshBase.OnRefreshListener {

	final PullToRefreshExpandableListView refreshView;

	ExpandableRefreshListener(PullToRefreshExpandableListView refreshView) {
		this.refreshView = refreshView;
	}

	@Override
	public boolean canRefresh() {
		return !((MExpandableListView) refreshView.getRefreshableView()).getIsBusy();
	}

	@Override
	public void onRefresh() {
		((MExpandableListView) refreshView.getRefreshableView()).getFirstPage();
	}

}
