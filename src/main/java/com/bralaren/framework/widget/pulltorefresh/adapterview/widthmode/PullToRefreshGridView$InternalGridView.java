package com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.bralaren.framework.widget.adapterview.withmode.MGridView;
import com.bralaren.framework.widget.pulltorefresh.EmptyViewAccessor;

/**
 * Inner grid that shows and hides the owner's refresh header around its loads.
 */
public abstract class PullToRefreshGridView$InternalGridView extends MGridView
		implements EmptyViewAccessor {

	/**
	 * Owner whose handler and header are driven; fixed at construction.
	 */
	final PullToRefreshGridView refreshView;

	public PullToRefreshGridView$InternalGridView(PullToRefreshGridView refreshView, Context context) {
		super(context);
		this.refreshView = refreshView;
	}

	public PullToRefreshGridView$InternalGridView(PullToRefreshGridView refreshView, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.refreshView = refreshView;
	}

	public PullToRefreshGridView$InternalGridView(PullToRefreshGridView refreshView, Context context, AttributeSet attrs,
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
		// getAlwaysShowHeaderOnRefresh returns true here, so the item count matters only in a
		// subclass returning false.
		if (more && (getAlwaysShowHeaderOnRefresh() || getAdapterCount() > 0)) {
			// Header appears only if the load runs past 1000 ms.
			refreshView.mHandler.sendEmptyMessageDelayed(PullToRefreshGridView.FLAG_SETREFRESH, 1000);
		} else {
			// Other loads cancel any pending header and close an open one.
			refreshView.mHandler.removeMessages(PullToRefreshGridView.FLAG_SETREFRESH);
			if (refreshView.isRefreshing()) {
				refreshView.onRefreshComplete();
			}
		}
	}

	@Override
	protected void onEndLoad(boolean more) {
		super.onEndLoad(more);
		// Cancelled first so the header cannot appear after loading finished.
		refreshView.mHandler.removeMessages(PullToRefreshGridView.FLAG_SETREFRESH);
		if (refreshView.isRefreshing()) {
			refreshView.onRefreshComplete();
		}
	}

	protected boolean getAlwaysShowHeaderOnRefresh() {
		return true;
	}

	@Override
	public void setEmptyView(View emptyView) {
		// Passed to the owner so the empty view sits in the refresh layout.
		refreshView.setEmptyView(emptyView);
	}

	@Override
	public void setEmptyViewInternal(View emptyView) {
		// Sets the empty view on the grid itself.
		super.setEmptyView(emptyView);
	}

}
