package com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ContextMenu;

import com.bralaren.framework.widget.adapterview.withmode.MListView;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshAdapterViewBase;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshHeader;

/**
 * Pull-to-refresh wrapper around an MListView of T; data calls pass through to the inner list.
 */
public abstract class PullToRefreshListView<T> extends PullToRefreshAdapterViewBase<MListView<T>> {

	/**
	 * Posts the delayed FLAG_SETREFRESH message managed by the inner list.
	 */
	protected Handler mHandler;
	/**
	 * Static and shared by all instances; getPullMode returns it, not the constructor's mode
	 * argument.
	 */
	protected static int mode = 1;
	/**
	 * Must equal the what value the list handler acts on.
	 */
	protected static final int FLAG_SETREFRESH = 0x01;

	public PullToRefreshListView(Context context) {
		super(context);
		mHandler = new ListRefreshHandler(this);
		// The list stays scrollable during a refresh.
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
		// Assumes the inner view is the InternalListView subclass, or a ClassCastException
		// follows.
		return ((PullToRefreshListView$InternalListView) getRefreshableView()).getContextMenuInfo();
	}

	@Override
	protected MListView<T> createRefreshableView(Context context, AttributeSet attrs) {
		// A pull reloads the first page unless the list is busy.
		setOnRefreshListener(new ListRefreshListener(this));
		MListView<T> reListView = createMListView(context, attrs);
		// Forces the standard list id on the subclass's view.
		reListView.setId(android.R.id.list);
		return reListView;
	}

	protected abstract MListView<T> createMListView(Context context, AttributeSet attrs);

	@Override
	protected PullToRefreshHeader getLoadingLayout() {
		return new PullToRefreshHeader(getContext(), getPullMode());
	}

	@Override
	protected int getPullMode() {
		return mode;
	}

	/**
	 * 清除所有数据
	 */
	public boolean clearData() {
		return ((MListView<T>) getRefreshableView()).clearData();
	}

	/**
	 * @param data
	 *            移除指定的数据
	 * @return 移除成功返回true
	 */
	public boolean removeData(T data) {
		// Outcome is whatever the inner list reports.
		return ((MListView<T>) getRefreshableView()).removeData(data);
	}

	/**
	 * Removes by position and returns the removed item as given by the inner list.
	 */
	public T removeData(int index) {
		return ((MListView<T>) getRefreshableView()).removeData(index);
	}

	/**
	 * 添加一个新的数据
	 */
	public boolean addData(T data) {
		return ((MListView<T>) getRefreshableView()).addData(data);
	}

	/**
	 * 添加一个新的数据
	 */
	public boolean addData(int index, T data) {
		// index is the insert position, passed on unchanged.
		return ((MListView<T>) getRefreshableView()).addData(index, data);
	}

}
