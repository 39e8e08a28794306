package com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.bralaren.framework.widget.adapterview.withmode.MExpandableListView;
import com.bralaren.framework.widget.pulltorefresh.EmptyViewAccessor;

/**
 * Inner expandable list that shows and hides the owner's refresh header around its own loads.
 */
public abstract class PullToRefreshExpandableListView$InternalExpandableListView extends MExpandableListView
		implements EmptyViewAccessor {

	/**
	 * Owner whose handler and header are controlled; fixed at construction.
	 */
	final PullToRefreshExpandableListView refreshView;

	public PullToRefreshExpandableListView$InternalExpandableListView(PullToRefreshExpandableListView refreshView, Context context) {
		super(context);
		this.refreshView = refreshView;
	}

	public PullToRefreshExpandableListView$InternalExpandableListView(PullToRefreshExpandableListView refreshView, Context context,
			AttributeSet attrs) {
		super(context, attrs);
		this.refreshView = refreshView;
	}

	public PullToRefreshExpandableListView$InternalExpandableListView(PullToRefreshExpandableListView refreshView, Context context,
			AttributeSet attrs, int defStyle) {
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
		// getAlwaysShowHeaderOnRefresh returns true here, so the item count matters only when a
		// subclass returns false.
		if (more && (getAlwaysShowHeaderOnRefresh() || getAdapterCount() > 0)) {
			// Delays the header by 1000 ms so short loads finish without it showing.
			refreshView.mHandler.sendEmptyMessageDelayed(PullToRefreshExpandableListView.FLAG_SETREFRESH, 1000);
		} else {
			// For other loads any pending header message is dropped and an open header closed.
			refreshView.mHandler.removeMessages(PullToRefreshExpandableListView.FLAG_SETREFRESH);
			if (refreshView.isRefreshing()) {
				refreshView.onRefreshComplete();
			}
		}
	}

	@Override
	protected void onEndLoad(boolean more) {
		super.onEndLoad(more);
		// Dropped before completing so a queued message cannot reopen the header after loading
		// ends.
		refreshView.mHandler.removeMessages(PullToRefreshExpandableListView.FLAG_SETREFRESH);
		if (refreshView.isRefreshing()) {
			refreshView.onRefreshComplete();
		}
	}

	protected boolean getAlwaysShowHeaderOnRefresh() {
		return true;
	}

	@Override
	public void setEmptyView(View emptyView) {
		// Handled by the owner so the empty view lives in the refresh layout.
		refreshView.setEmptyView(emptyView);
	}

	@Override
	public void setEmptyViewInternal(View emptyView) {
		// Sets the empty view on the list itself.
		super.setEmptyView(emptyView);
	}

}
