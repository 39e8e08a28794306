/*
 * Abstract pull-to-refresh container around a multi-expandable list, generic over the
 * MultiExpandableData it shows. Each constructor creates a handler bound to this view and leaves
 * scrolling enabled during a refresh. Creating the refreshable view registers a listener that
 * refreshes by loading the list's first page. It then asks the subclass for the list and gives
 * that list the android.R.id.list id.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ContextMenu;

import com.bralaren.framework.data.MultiExpandableData;
import com.bralaren.framework.widget.adapterview.MMultiExpandableListView;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshAdapterViewBase;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshHeader;

public abstract class PullToRefreshMultiExpandableListView<T extends MultiExpandableData> extends
		PullToRefreshAdapterViewBase<MMultiExpandableListView<T>> {

	/**
	 * Shared with the inner list, which posts FLAG_SETREFRESH on it and removes it again.
	 */
	protected Handler mHandler;
	protected static final int FLAG_SETREFRESH = 0x01;

	public PullToRefreshMultiExpandableListView(Context context) {
		super(context);
		mHandler = new MultiExpandableRefreshHandler(this);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshMultiExpandableListView(Context context, int mode) {
		super(context, mode);
		mHandler = new MultiExpandableRefreshHandler(this);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshMultiExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHandler = new MultiExpandableRefreshHandler(this);
		setDisableScrollingWhileRefreshing(false);
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// Throws ClassCastException unless createMListView returned a
		// PullToRefreshMultiExpandableListView$InternalListView.
		return ((PullToRefreshMultiExpandableListView$InternalListView) getRefreshableView()).getContextMenuInfo();
	}

	@Override
	protected MMultiExpandableListView<T> createRefreshableView(Context context, AttributeSet attrs) {
		setOnRefreshListener(new MultiExpandableRefreshListener(this));
		MMultiExpandableListView<T> reListView = createMListView(context, attrs);
		// The standard android.R.id.list id lets lookups by that id find this list.
		reListView.setId(android.R.id.list);
		return reListView;
	}

	protected abstract MMultiExpandableListView<T> createMListView(Context context, AttributeSet attrs);

	@Override
	protected PullToRefreshHeader getLoadingLayout() {
		return new PullToRefreshHeader(getContext(), getPullMode());
	}
}
