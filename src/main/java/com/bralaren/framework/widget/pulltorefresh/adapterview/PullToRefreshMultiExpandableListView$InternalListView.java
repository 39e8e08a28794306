/*
 * Inner list of a multi-expandable pull-to-refresh view that links its load lifecycle to the outer
 * view's refreshing header. Starting a load with more set posts a FLAG_SETREFRESH message through
 * the outer view's handler, delayed by one second. Ending a load, or starting one without more,
 * cancels that message and completes any refresh in progress. setEmptyView is redirected to the
 * outer view, while setEmptyViewInternal reaches the list's own implementation.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.bralaren.framework.widget.adapterview.MMultiExpandableListView;
import com.bralaren.framework.widget.pulltorefresh.EmptyViewAccessor;

public abstract class PullToRefreshMultiExpandableListView$InternalListView extends MMultiExpandableListView
		implements EmptyViewAccessor {

	final PullToRefreshMultiExpandableListView refreshView;

	public PullToRefreshMultiExpandableListView$InternalListView(PullToRefreshMultiExpandableListView refreshView, Context context) {
		super(context);
		this.refreshView = refreshView;
	}

	public PullToRefreshMultiExpandableListView$InternalListView(PullToRefreshMultiExpandableListView refreshView, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.refreshView = refreshView;
	}

	public PullToRefreshMultiExpandableListView$InternalListView(PullToRefreshMultiExpandableListView refreshView, Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.refreshView = refreshView;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}

	@Override
	protected void onBeginLoad(boolean more) {
		super.onBeginLoad(more);
		if (more && (getAlwaysShowHeaderOnRefresh() || getAdapterCount() > 0)) {
			// A load that ends within 1000 ms removes this message in onEndLoad, so quick loads
			// never show the header.
			refreshView.mHandler.sendEmptyMessageDelayed(PullToRefreshMultiExpandableListView.FLAG_SETREFRESH, 1000);
		} else {
			refreshView.mHandler.removeMessages(PullToRefreshMultiExpandableListView.FLAG_SETREFRESH);
			if (refreshView.isRefreshing()) {
				refreshView.onRefreshComplete();
			}
		}
	}

	@Override
	protected void onEndLoad(boolean more) {
		super.onEndLoad(more);
		refreshView.mHandler.removeMessages(PullToRefreshMultiExpandableListView.FLAG_SETREFRESH);
		if (refreshView.isRefreshing()) {
			refreshView.onRefreshComplete();
		}
	}

	/**
	 * Subclasses may return false so the delayed header is posted only when the adapter already
	 * holds items.
	 */
	protected boolean getAlwaysShowHeaderOnRefresh() {
		return true;
	}

	@Override
	public void setEmptyView(View emptyView) {
		refreshView.setEmptyView(emptyView);
	}

	@Override
	public void setEmptyViewInternal(View emptyView) {
		super.setEmptyView(emptyView);
	}

}
