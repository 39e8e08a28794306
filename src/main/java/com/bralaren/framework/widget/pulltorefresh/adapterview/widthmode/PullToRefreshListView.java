/*
 * Abstract pull-to-refresh container around an MListView of items T, plus the inner list base
 * class that its context-menu lookup expects. Each constructor installs a handler on this view.
 * When the inner list begins a load with more set, it posts FLAG_SETREFRESH delayed by one second;
 * ending a load cancels that message and completes any refresh in progress. The add, remove and
 * clear methods forward to the inner list and return its results unchanged.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.bralaren.framework.widget.adapterview.withmode.MListView;
import com.bralaren.framework.widget.pulltorefresh.EmptyViewAccessor;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshAdapterViewBase;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshHeader;

public abstract class PullToRefreshListView<T> extends PullToRefreshAdapterViewBase<MListView<T>> {

	/**
	 * Posting target for FLAG_SETREFRESH, reached by the inner list through
	 * PullToRefreshListView.this.
	 */
	protected Handler mHandler;
	protected static final int FLAG_SETREFRESH = 0x01;

	public PullToRefreshListView(Context context) {
		super(context);
		mHandler = new ListRefreshHandler(this);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshListView(Context context, int mode) {
		super(context, mode);
		mHandler = new ListRefreshHandler(this);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHandler = new ListRefreshHandler(this);
		setDisableScrollingWhileRefreshing(false);
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// Throws ClassCastException unless createMListView returned an InternalListView subclass.
		return ((InternalListView) getRefreshableView()).getContextMenuInfo();
	}

	@Override
	protected MListView<T> createRefreshableView(Context context, AttributeSet attrs) {
		// Registered before the subclass builds the list that the listener acts on.
		setOnRefreshListener(new ListRefreshListener(this));
		MListView<T> reListView = createMListView(context, attrs);
		reListView.setId(android.R.id.list);
		return reListView;
	}

	protected abstract MListView<T> createMListView(Context context, AttributeSet attrs);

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
	 * Removes by position and returns the item the inner list reports as removed.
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
	 * Base class for the list a subclass returns; each instance drives the handler and refresh
	 * state of its enclosing view.
	 */
	public abstract class InternalListView extends MListView<T> implements EmptyViewAccessor {

		public InternalListView(Context context) {
			super(context);
		}

		public InternalListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public InternalListView(Context context, AttributeSet attrs, int defStyle) {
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
				PullToRefreshListView.this.mHandler.sendEmptyMessageDelayed(FLAG_SETREFRESH, 1000);
			} else {
				// Cancels any message left from an earlier begin, so it cannot reopen the header
				// once this load is not expected to show it.
				PullToRefreshListView.this.mHandler.removeMessages(FLAG_SETREFRESH);
				if (PullToRefreshListView.this.isRefreshing()) {
					PullToRefreshListView.this.onRefreshComplete();
				}
			}
		}

		@Override
		protected void onEndLoad(boolean more) {
			super.onEndLoad(more);
			PullToRefreshListView.this.mHandler.removeMessages(FLAG_SETREFRESH);
			if (PullToRefreshListView.this.isRefreshing()) {
				PullToRefreshListView.this.onRefreshComplete();
			}
		}

		/**
		 * Returning false in a subclass limits the delayed header to lists whose adapter already
		 * has items.
		 */
		protected boolean getAlwaysShowHeaderOnRefresh() {
			return true;
		}

		@Override
		public void setEmptyView(View emptyView) {
			PullToRefreshListView.this.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}
	}
}
