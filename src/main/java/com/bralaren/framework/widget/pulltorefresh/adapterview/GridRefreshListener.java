/*
 * Refresh listener for a grid: refreshing is allowed only while the inner MGridView is not busy,
 * and a refresh reloads the grid from its first page.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview;

import com.bralaren.framework.widget.adapterview.MGridView;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshBase;

class GridRefreshListener implements PullToRefreshBase.OnRefreshListener {

	final PullToRefreshGridView refreshView;

	GridRefreshListener(PullToRefreshGridView refreshView) {
		this.refreshView = refreshView;
	}

	@Override
	public boolean canRefresh() {
		return !((MGridView) refreshView.getRefreshableView()).getIsBusy();
	}

	@Override
	public void onRefresh() {
		((MGridView) refreshView.getRefreshableView()).getFirstPage();
	}

}
