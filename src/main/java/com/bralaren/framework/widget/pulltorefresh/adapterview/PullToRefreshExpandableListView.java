/*
 * Abstract pull-to-refresh wrapper around a generic expandable list, passing its group and child
 * data methods on to the inner view. Subclasses build the list in createMExpandableListView, and
 * it must be an InternalExpandableListView. That inner class ties the list's own load lifecycle to
 * the container. A first load posts a delayed FLAG_SETREFRESH message to mHandler, while a later
 * load start or any load end cancels that message and completes a refresh that is still running.
 * Scrolling is left enabled during refreshes.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.bralaren.framework.widget.adapterview.MExpandableListView;
import com.bralaren.framework.widget.pulltorefresh.EmptyViewAccessor;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshAdapterViewBase;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshHeader;

/**
 * 可下拉刷新数据的ExpandableListView
 */
public abstract class PullToRefreshExpandableListView<G, T> extends PullToRefreshAdapterViewBase<MExpandableListView<G, T>> {

	/**
	 * Message code posted to mHandler one second after a first load begins, and removed again if
	 * loading ends before it is handled.
	 */
	protected static final int FLAG_SETREFRESH = 0x01;

	/**
	 * Shared with the inner list, which posts and removes FLAG_SETREFRESH on it;
	 * ExpandableRefreshHandler receives the message.
	 */
	protected Handler mHandler = new ExpandableRefreshHandler(this);

	public PullToRefreshExpandableListView(Context context) {
		super(context);
		// Passing false keeps scrolling allowed while a refresh is in progress.
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshExpandableListView(Context context, int mode) {
		super(context, mode);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDisableScrollingWhileRefreshing(false);
	}

	/**
	 * The data methods pass straight to the inner list and return its result unchanged; index
	 * ranges and the meaning of the boolean are set by that list.
	 */
	public boolean addChildrenData(int groupIndex, int innerIndex, T data) {
		return getRefreshableView().addChildrenData(groupIndex, innerIndex, data);
	}

	public boolean addChildrenData(int groupIndex, T data) {
		return getRefreshableView().addChildrenData(groupIndex, data);
	}

	public boolean addGroupData(int groupIndex, G data) {
		return getRefreshableView().addGroupData(groupIndex, data);
	}

	public boolean addGroupData(G data) {
		return getRefreshableView().addGroupData(data);
	}

	public boolean clearData() {
		return getRefreshableView().clearData();
	}

	/**
	 * Subclasses return the concrete list here. getContextMenuInfo casts it to
	 * InternalExpandableListView, so any other type fails there.
	 */
	protected abstract MExpandableListView<G, T> createMExpandableListView(Context context, AttributeSet attrs);

	@Override
	protected MExpandableListView<G, T> createRefreshableView(Context context, AttributeSet attrs) {
		// Every view built by this method gets an ExpandableRefreshListener bound to this
		// container.
		setOnRefreshListener(new ExpandableRefreshListener(this));
		MExpandableListView<G, T> lv = createMExpandableListView(context, attrs);
		lv.setId(android.R.id.list);
		return lv;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// Uses the inner view's public override; the cast throws ClassCastException if the
		// subclass built a list that is not an InternalExpandableListView.
		return ((InternalExpandableListView) getRefreshableView()).getContextMenuInfo();
	}

	@Override
	protected PullToRefreshHeader getLoadingLayout() {
		return new PullToRefreshHeader(getContext(), getPullMode());
	}

	public T removeChildrenData(int groupIndex, int innerIndex) {
		return getRefreshableView().removeChildrenData(groupIndex, innerIndex);
	}

	public boolean removeChildrenData(int groupIndex, T data) {
		return getRefreshableView().removeChildrenData(groupIndex, data);
	}

	public G removeGroupData(int groupIndex) {
		return getRefreshableView().removeGroupData(groupIndex);
	}

	public boolean removeGroupData(G data) {
		return getRefreshableView().removeGroupData(data);
	}

	/**
	 * A non-static inner class, so it can reach mHandler and the enclosing container's refresh
	 * state through PullToRefreshExpandableListView.this.
	 */
	public abstract class InternalExpandableListView extends MExpandableListView<G, T> implements EmptyViewAccessor {

		public InternalExpandableListView(Context context) {
			super(context);
		}

		public InternalExpandableListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public InternalExpandableListView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}

		/**
		 * Returns true by default, so a first load schedules the delayed message even when the
		 * adapter is empty; overriding it with false schedules it only when items are already
		 * present.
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
			// Example: a first load with 0 items and the hook left true posts the message; a first
			// load with the hook false and 0 items, or any non-first load, takes the else branch.
			if (isFirst && (getAlwaysShowHeaderOnRefresh() || getAdapterCount() > 0)) {
				// The 1000 ms delay means a load that ends within a second removes the message in
				// onEndLoad before it is handled.
				mHandler.sendEmptyMessageDelayed(FLAG_SETREFRESH, 1000);
			} else {
				// A non-first load cancels any pending message and closes a refresh still showing.
				mHandler.removeMessages(FLAG_SETREFRESH);
				if (PullToRefreshExpandableListView.this.isRefreshing()) {
					PullToRefreshExpandableListView.this.onRefreshComplete();
				}
			}
		}

		@Override
		protected void onEndLoad(boolean isFirst) {
			super.onEndLoad(isFirst);
			// Runs on every load end, first or not, so a pending message is not handled after the
			// load that posted it has ended.
			mHandler.removeMessages(FLAG_SETREFRESH);
			if (PullToRefreshExpandableListView.this.isRefreshing()) {
				PullToRefreshExpandableListView.this.onRefreshComplete();
			}
		}

		@Override
		public void setEmptyView(View emptyView) {
			// Empty views set on the inner list go to the container; setEmptyViewInternal below is
			// the direct route to the list's own implementation.
			PullToRefreshExpandableListView.this.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}
	}
}
