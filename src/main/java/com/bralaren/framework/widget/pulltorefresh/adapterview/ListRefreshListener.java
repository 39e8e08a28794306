/*
 * Refresh listener for a list: refreshing is allowed only while the inner MListView is not busy,
 * and a refresh reloads that list from its first page.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview;

import com.bralaren.framework.widget.adapterview.MListView;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshBase;

class ListRefreshListener implements PullToRefreshBase.OnRefreshListener {

	final PullToRefreshListView refreshView;

	ListRefreshListener(PullToRefreshListView refreshView) {
		this.refreshView = refreshView;
	}

	@Override
	public boolean canRefresh() {
		return !((MListView) refreshView.getRefreshableView()).getIsBusy();
	}

	@Override
	public void onRefresh() {
		((MListView) refreshView.getRefreshableView()).getFirstPage();
	}

}
