/*
 * Abstract pull-to-refresh container around an MGridView of items T, plus the inner grid base
 * class that its context-menu lookup expects. Each constructor installs a handler on this view.
 * When the inner grid begins a load with more set, it posts FLAG_SETREFRESH delayed by one second;
 * ending a load cancels that message and completes any refresh in progress. The add, remove and
 * clear methods forward to the inner grid and return its results unchanged.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.bralaren.framework.widget.adapterview.withmode.MGridView;
import com.bralaren.framework.widget.pulltorefresh.EmptyViewAccessor;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshAdapterViewBase;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshHeader;

public abstract class PullToRefreshGridView<T> extends PullToRefreshAdapterViewBase<MGridView<T>> {

	/**
	 * Posting target for FLAG_SETREFRESH, reached by the inner grid through
	 * PullToRefreshGridView.this.
	 */
	protected Handler mHandler;
	protected static final int FLAG_SETREFRESH = 0x01;

	public PullToRefreshGridView(Context context) {
		super(context);
		mHandler = new GridRefreshHandler(this);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshGridView(Context context, int mode) {
		super(context, mode);
		mHandler = new GridRefreshHandler(this);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHandler = new GridRefreshHandler(this);
		setDisableScrollingWhileRefreshing(false);
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// Throws ClassCastException unless createMGridView returned an InternalGridView subclass.
		return ((InternalGridView) getRefreshableView()).getContextMenuInfo();
	}

	@Override
	protected MGridView<T> createRefreshableView(Context context, AttributeSet attrs) {
		// Registered before the subclass builds the grid that the listener acts on.
		setOnRefreshListener(new GridRefreshListener(this));
		MGridView<T> reListView = createMGridView(context, attrs);
		reListView.setId(android.R.id.list);
		return reListView;
	}

	protected abstract MGridView<T> createMGridView(Context context, AttributeSet attrs);

	@Override
	protected PullToRefreshHeader getLoadingLayout() {
		return new PullToRefreshHeader(getContext(), getPullMode());
	}

	/**
	 * 清除所有数据
	 */
	public boolean clearData() {
		return getRefreshableView().clearData();
	}

	/**
	 * @param data
	 *            移除指定的数据
	 * @return 移除成功返回true
	 */
	public boolean removeData(T data) {
		return getRefreshableView().removeData(data);
	}

	/**
	 * Removes by position and returns the item the inner grid reports as removed.
	 */
	public T removeData(int index) {
		return getRefreshableView().removeData(index);
	}

	/**
	 * 添加一个新的数据
	 */
	public boolean addData(T data) {
		return getRefreshableView().addData(data);
	}

	/**
	 * 添加一个新的数据
	 */
	public boolean addData(int index, T data) {
		return getRefreshableView().addData(index, data);
	}

	/**
	 * Base class for the grid a subclass returns; each instance drives the handler and refresh
	 * state of its enclosing view.
	 */
	public abstract class InternalGridView extends MGridView<T> implements EmptyViewAccessor {

		public InternalGridView(Context context) {
			super(context);
		}

		public InternalGridView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public InternalGridView(Context context, AttributeSet attrs,
				int defStyle) {
			super(context, attrs, defStyle);
		}

		@Override
		public ContextMenu.ContextMenuInfo getContextMenuInfo() {
			return super.getContextMenuInfo();
		}

		@Override
		protected void onBeginLoad(boolean more) {
			super.onBeginLoad(more);
			if (more && (getAlwaysShowHeaderOnRefresh() || getAdapterCount() > 0)) {
				// Example: a begin at time 0 posts the message for 1000 ms; if onEndLoad runs at
				// 400 ms, it removes the message and the header never shows.
				PullToRefreshGridView.this.mHandler.sendEmptyMessageDelayed(FLAG_SETREFRESH, 1000);
			} else {
				PullToRefreshGridView.this.mHandler.removeMessages(FLAG_SETREFRESH);
				if (PullToRefreshGridView.this.isRefreshing()) {
					PullToRefreshGridView.this.onRefreshComplete();
				}
			}
		}

		@Override
		protected void onEndLoad(boolean more) {
			super.onEndLoad(more);
			PullToRefreshGridView.this.mHandler.removeMessages(FLAG_SETREFRESH);
			if (PullToRefreshGridView.this.isRefreshing()) {
				PullToRefreshGridView.this.onRefreshComplete();
			}
		}

		/**
		 * Returning false in a subclass limits the delayed header to grids whose adapter already
		 * has items.
		 */
		protected boolean getAlwaysShowHeaderOnRefresh() {
			return true;
		}

		@Override
		public void setEmptyView(View emptyView) {
			PullToRefreshGridView.this.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}
	}
}
