/*
 * Abstract pull-to-refresh container around an MExpandableListView of groups G and children T,
 * plus the inner list base class that its context-menu lookup expects. Each constructor installs a
 * handler on this view. When the inner list begins a load with more set, it posts FLAG_SETREFRESH
 * delayed by one second; ending a load cancels that message and completes any open refresh. The
 * group and child edit methods forward to the inner list and return its results unchanged.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.bralaren.framework.widget.adapterview.withmode.MExpandableListView;
import com.bralaren.framework.widget.pulltorefresh.EmptyViewAccessor;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshAdapterViewBase;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshHeader;

public abstract class PullToRefreshExpandableListView<G, T> extends
		PullToRefreshAdapterViewBase<MExpandableListView<G, T>> {

	/**
	 * Posting target for FLAG_SETREFRESH; the inner list reaches it through
	 * PullToRefreshExpandableListView.this, so it must be set before any load begins.
	 */
	protected Handler mHandler;
	protected static final int FLAG_SETREFRESH = 0x01;

	public PullToRefreshExpandableListView(Context context) {
		super(context);
		mHandler = new ExpandableRefreshHandler(this);
		// Passing false keeps the list scrollable while a refresh is showing.
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshExpandableListView(Context context, int mode) {
		super(context, mode);
		mHandler = new ExpandableRefreshHandler(this);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHandler = new ExpandableRefreshHandler(this);
		setDisableScrollingWhileRefreshing(false);
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// Throws ClassCastException unless createMExpandableListView returned an
		// InternalExpandableListView subclass.
		return ((InternalExpandableListView) getRefreshableView()).getContextMenuInfo();
	}

	@Override
	protected MExpandableListView<G, T> createRefreshableView(Context context, AttributeSet attrs) {
		// The listener is registered before the subclass builds the list it will act on.
		setOnRefreshListener(new ExpandableRefreshListener(this));
		MExpandableListView<G, T> reListView = createMExpandableListView(context, attrs);
		// Assigns the standard android.R.id.list id so lookups by that id find the list.
		reListView.setId(android.R.id.list);
		return reListView;
	}

	protected abstract MExpandableListView<G, T> createMExpandableListView(Context context, AttributeSet attrs);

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
	public boolean removeGroupData(G data) {
		return getRefreshableView().removeGroupData(data);
	}

	/**
	 * Removes by position and returns whatever group the inner list reports as removed.
	 */
	public G removeGroupData(int index) {
		return getRefreshableView().removeGroupData(index);
	}

	/**
	 * @param data
	 *            移除指定的数据
	 * @return 移除成功返回true
	 */
	public boolean removeChildrenData(int index, T data) {
		return getRefreshableView().removeChildrenData(index, data);
	}

	/**
	 * indexGroup picks the group and indexChild the child inside it; bounds handling is left to
	 * the inner list.
	 */
	public T removeChildrenData(int indexGroup, int indexChild) {
		return getRefreshableView().removeChildrenData(indexGroup, indexChild);
	}

	/**
	 * 添加一个新的数据
	 */
	public boolean addGroupData(G data) {
		return getRefreshableView().addGroupData(data);
	}

	public boolean addGroupData(int index, G data) {
		return getRefreshableView().addGroupData(index, data);
	}

	/**
	 * 添加一个新的数据
	 */
	public boolean addChildrenData(int index, T data) {
		return getRefreshableView().addChildrenData(index, data);
	}

	public boolean addChildrenData(int indexGroup, int indexChild, T data) {
		return getRefreshableView().addChildrenData(indexGroup, indexChild, data);
	}

	/**
	 * Base class for the list a subclass must return; as an inner class, each instance drives the
	 * handler and refresh state of the view that created it.
	 */
	public abstract class InternalExpandableListView extends MExpandableListView<G, T> implements EmptyViewAccessor {

		public InternalExpandableListView(Context context) {
			super(context);
		}

		public InternalExpandableListView(Context context,
				AttributeSet attrs) {
			super(context, attrs);
		}

		public InternalExpandableListView(Context context,
				AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}

		@Override
		public ContextMenu.ContextMenuInfo getContextMenuInfo() {
			return super.getContextMenuInfo();
		}

		@Override
		protected void onBeginLoad(boolean more) {
			super.onBeginLoad(more);
			// With the default true from getAlwaysShowHeaderOnRefresh, any begin with more set
			// schedules the header, even on an empty adapter; if a subclass returns false and the
			// adapter has 0 items, the else branch runs instead.
			if (more && (getAlwaysShowHeaderOnRefresh() || getAdapterCount() > 0)) {
				PullToRefreshExpandableListView.this.mHandler.sendEmptyMessageDelayed(FLAG_SETREFRESH, 1000);
			} else {
				PullToRefreshExpandableListView.this.mHandler.removeMessages(FLAG_SETREFRESH);
				if (PullToRefreshExpandableListView.this.isRefreshing()) {
					PullToRefreshExpandableListView.this.onRefreshComplete();
				}
			}
		}

		@Override
		protected void onEndLoad(boolean more) {
			super.onEndLoad(more);
			// Cancel first, so a delayed message cannot reopen the header after the refresh
			// completes.
			PullToRefreshExpandableListView.this.mHandler.removeMessages(FLAG_SETREFRESH);
			if (PullToRefreshExpandableListView.this.isRefreshing()) {
				PullToRefreshExpandableListView.this.onRefreshComplete();
			}
		}

		protected boolean getAlwaysShowHeaderOnRefresh() {
			return true;
		}

		@Override
		public void setEmptyView(View emptyView) {
			PullToRefreshExpandableListView.this.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}
	}
}
