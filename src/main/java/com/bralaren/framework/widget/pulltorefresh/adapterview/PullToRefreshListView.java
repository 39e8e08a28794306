/*
 * Abstract pull-to-refresh wrapper around a generic list, passing its data methods on to the inner
 * list. A subclass creates that list in createMListView, and it must extend InternalListView,
 * whose load callbacks drive the refresh state. When a first load begins, FLAG_SETREFRESH is
 * posted to mHandler with a one-second delay. A later load start or any load end removes that
 * message and completes a refresh still in progress. Scrolling stays allowed while refreshing.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.bralaren.framework.widget.adapterview.MListView;
import com.bralaren.framework.widget.pulltorefresh.EmptyViewAccessor;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshAdapterViewBase;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshHeader;

/**
 * 可下拉刷新数据的ListView
 */
public abstract class PullToRefreshListView<T> extends PullToRefreshAdapterViewBase<MListView<T>> {

	/**
	 * Code of the delayed message that a first load posts and that a load end cancels.
	 */
	protected static final int FLAG_SETREFRESH = 0x01;

	/**
	 * ListRefreshHandler receives the messages that InternalListView posts through this field.
	 */
	protected Handler mHandler = new ListRefreshHandler(this);

	public PullToRefreshListView(Context context) {
		super(context);
		// false leaves the list scrollable while a refresh runs.
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshListView(Context context, int mode) {
		super(context, mode);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDisableScrollingWhileRefreshing(false);
	}

	/**
	 * The data methods return the inner list's result directly; index bounds and the meaning of
	 * false come from that list.
	 */
	public boolean addData(int index, T data) {
		return getRefreshableView().addData(index, data);
	}

	public boolean addData(T data) {
		return getRefreshableView().addData(data);
	}

	public boolean clearData() {
		return getRefreshableView().clearData();
	}

	/**
	 * Whatever is returned is later cast to InternalListView in getContextMenuInfo, so it must be
	 * one.
	 */
	protected abstract MListView<T> createMListView(Context context, AttributeSet attrs);

	@Override
	protected MListView<T> createRefreshableView(Context context, AttributeSet attrs) {
		// Each list created here gets a ListRefreshListener bound to this container.
		setOnRefreshListener(new ListRefreshListener(this));
		MListView<T> lv = createMListView(context, attrs);
		lv.setId(android.R.id.list);
		return lv;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// A non-InternalListView from createMListView makes this cast throw ClassCastException.
		return ((InternalListView) getRefreshableView()).getContextMenuInfo();
	}

	@Override
	protected PullToRefreshHeader getLoadingLayout() {
		return new PullToRefreshHeader(getContext(), getPullMode());
	}

	public T removeData(int position) {
		return getRefreshableView().removeData(position);
	}

	public boolean removeData(T data) {
		return getRefreshableView().removeData(data);
	}

	/**
	 * An inner class, so load events can reach mHandler and the container's refresh methods.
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

		/**
		 * Defaults to true, so even an empty list posts the message on its first load; returning
		 * false requires items in the adapter.
		 */
		protected boolean getAlwaysShowHeaderOnRefresh() {
			return true;
		}

		@Override
		public ContextMenu.ContextMenuInfo getContextMenuInfo() {
			return super.getContextMenuInfo();
		}

		@Override
		protected void onBeginLoad(boolean isFirst) {
			super.onBeginLoad(isFirst);
			// Example: with the hook returning false, a first load over 5 items posts the message,
			// while a first load over 0 items or a later load runs the else branch.
			if (isFirst && (getAlwaysShowHeaderOnRefresh() || getAdapterCount() > 0)) {
				// Waits 1000 ms, so loads that finish sooner cancel it in onEndLoad before it is
				// handled.
				mHandler.sendEmptyMessageDelayed(FLAG_SETREFRESH, 1000);
			} else {
				// A later load start drops any pending message and closes a refresh that is still
				// active.
				mHandler.removeMessages(FLAG_SETREFRESH);
				if (PullToRefreshListView.this.isRefreshing()) {
					PullToRefreshListView.this.onRefreshComplete();
				}
			}
		}

		@Override
		protected void onEndLoad(boolean isFirst) {
			super.onEndLoad(isFirst);
			// Done on every load end, first or not, so the one-second message is cancelled
			// whenever loading finishes before it fires.
			mHandler.removeMessages(FLAG_SETREFRESH);
			if (PullToRefreshListView.this.isRefreshing()) {
				PullToRefreshListView.this.onRefreshComplete();
			}
		}

		@Override
		public void setEmptyView(View emptyView) {
			// The container gets the empty view; setEmptyViewInternal applies one to the list
			// directly.
			PullToRefreshListView.this.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}
	}
}
