/*
 * Wraps an MMultiExpandableListView of T in pull-to-refresh behaviour and keeps the header in step
 * with the list's own loading. Creating the refreshable view registers a listener that reloads the
 * first page on a pull, then asks the subclass to build the list. The list must be an
 * InternalListView, whose load-start and load-end hooks post or cancel a FLAG_SETREFRESH message
 * on mHandler and end the refresh state once loading stops. All three constructors leave scrolling
 * enabled while a refresh runs.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.bralaren.framework.data.MultiExpandableData;
import com.bralaren.framework.widget.adapterview.withmode.MMultiExpandableListView;
import com.bralaren.framework.widget.pulltorefresh.EmptyViewAccessor;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshAdapterViewBase;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshHeader;

/**
 * Pull-to-refresh wrapper around an MMultiExpandableListView of T; the pull mode is the one given
 * to the constructor (pull down by default).
 */
public abstract class PullToRefreshMultiExpandableListView<T extends MultiExpandableData> extends PullToRefreshAdapterViewBase<MMultiExpandableListView<T>> {

	public PullToRefreshMultiExpandableListView(Context context, int mode) {
		super(context, mode);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshMultiExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshMultiExpandableListView(Context context) {
		super(context);
		setDisableScrollingWhileRefreshing(false);
	}

	/**
	 * 子类必须实现此方法来创建一个通用的ListView<br>
	 */
	protected abstract MMultiExpandableListView<T> createMListView(Context context, AttributeSet attrs);

	@Override
	protected MMultiExpandableListView<T> createRefreshableView(Context context, AttributeSet attrs) {
		// Registers the listener that reloads the first page of the list on a pull and refuses
		// pulls while the list is busy.
		setOnRefreshListener(new MultiExpandableRefreshListener(this));
		final MMultiExpandableListView<T> gridView = createMListView(context, attrs);
		// Gives the list the platform id android.R.id.list, replacing any id the subclass set.
		gridView.setId(android.R.id.list);
		return gridView;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// Casts the refreshable view to InternalListView, so createMListView must return an
		// InternalListView; any other MMultiExpandableListView makes this throw
		// ClassCastException.
		return ((InternalListView) getRefreshableView()).getContextMenuInfo();
	}

	// ===========================================================
	// 内部类
	// ===========================================================
	public abstract class InternalListView extends MMultiExpandableListView implements EmptyViewAccessor {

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
		public void setEmptyView(View emptyView) {
			// Empty-view requests on the list are sent to the outer wrapper's setEmptyView, while
			// setEmptyViewInternal below is the path that reaches the list's own implementation.
			PullToRefreshMultiExpandableListView.this.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}

		// ===========================================================
		// INHERITED METHODS
		// ===========================================================
		@Override
		public ContextMenu.ContextMenuInfo getContextMenuInfo() {
			return super.getContextMenuInfo();
		}

		@Override
		protected void onBeginLoad(boolean delay) {
			super.onBeginLoad(delay);
			// With delay true and the default getAlwaysShowHeaderOnRefresh of true,
			// FLAG_SETREFRESH is posted to fire after 1000 ms whatever the item count. If an
			// override returns false, delay true with 0 items takes the else branch instead: it
			// cancels any pending message and completes a refresh already under way.
			if (delay && (getAlwaysShowHeaderOnRefresh() || getAdapterCount() > 0)) {
				PullToRefreshMultiExpandableListView.this.mHandler.sendEmptyMessageDelayed(FLAG_SETREFRESH, 1000);
			} else {
				PullToRefreshMultiExpandableListView.this.mHandler.removeMessages(FLAG_SETREFRESH);
				if (PullToRefreshMultiExpandableListView.this.isRefreshing()) {
					PullToRefreshMultiExpandableListView.this.onRefreshComplete();
				}
			}
		}

		@Override
		protected void onEndLoad(boolean isempty) {
			super.onEndLoad(isempty);
			// Removing the pending message first stops a delayed FLAG_SETREFRESH from firing after
			// the load has already ended.
			PullToRefreshMultiExpandableListView.this.mHandler.removeMessages(FLAG_SETREFRESH);
			if (PullToRefreshMultiExpandableListView.this.isRefreshing()) {
				PullToRefreshMultiExpandableListView.this.onRefreshComplete();
			}
		}

		/**
		 * 设置自定义刷新条件
		 */
		protected boolean getAlwaysShowHeaderOnRefresh() {
			// Returning true makes onBeginLoad schedule the delayed refresh state for every
			// delayed load, even on an empty list; an override returning false requires adapter
			// items.
			return true;
		}

	}

	@Override
	protected PullToRefreshHeader getLoadingLayout() {
		// Builds a new header on each call, using the current pull mode.
		return new PullToRefreshHeader(getContext(), getPullMode());
	}

	// ----标志-----
	protected static final int FLAG_SETREFRESH = 1;

	// ===========================================================
	// FIELDS
	// ===========================================================

	protected Handler mHandler = new MultiExpandableRefreshHandler(this);

}
