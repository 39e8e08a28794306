/*
 * Wraps the refreshable AbsListView in a FrameLayout that also hosts the empty view, and answers
 * the base class's readiness checks from the list's scroll position. A pull is allowed when the
 * adapter is null or empty, or when the first item's top or the last item's bottom lies within the
 * list's padding. Each constructor attaches a ScrollToTopClickListener to mHeaderLayout, which the
 * superclass constructor must already have built.
 */
package com.bralaren.framework.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 以列表(AbsListView)为可刷新视图的下拉刷新容器：列表与空视图放在同一个FrameLayout中，
 * 第一项(或最后一项)完整可见时才可拉动；点击提示条回到列表顶部。
 * 
 * @param <T>
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

	private FrameLayout mRefreshableViewHolder;
	private View mEmptyView;

	public PullToRefreshAdapterViewBase(Context context) {
		super(context);
		mHeaderLayout.setOnClickListener(new ScrollToTopClickListener(this));
	}

	public PullToRefreshAdapterViewBase(Context context, int mode) {
		super(context, mode);
		mHeaderLayout.setOnClickListener(new ScrollToTopClickListener(this));
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHeaderLayout.setOnClickListener(new ScrollToTopClickListener(this));
	}

	/**
	 * 列表的上下文菜单信息
	 */
	@Override
	public abstract ContextMenu.ContextMenuInfo getContextMenuInfo();

	@Override
	protected void addRefreshableView(Context context, T refreshableView) {
		mRefreshableViewHolder = new FrameLayout(context);
		mRefreshableViewHolder.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// A height of 0 with weight 1 makes the holder take all the space left by the container's
		// other children.
		addView(mRefreshableViewHolder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
	}

	/**
	 * 设置列表为空时显示的视图，放在列表所在的位置
	 */
	public void setEmptyView(View newEmptyView) {
		if (mEmptyView != null) {
			mRefreshableViewHolder.removeView(mEmptyView);
		}
		if (newEmptyView != null) {
			// A view can have only one parent, so the new empty view is first taken out of any
			// other group.
			ViewParent parent = newEmptyView.getParent();
			if (parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(newEmptyView);
			}
			mRefreshableViewHolder.addView(newEmptyView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		mEmptyView = newEmptyView;

		// The empty view is also handed to the list, and null clears it there too.
		// AbsListView.setEmptyView then swaps visibility between the list and the empty view as
		// the adapter empties.
		if (refreshableView instanceof EmptyViewAccessor) {
			((EmptyViewAccessor) refreshableView).setEmptyViewInternal(newEmptyView);
		} else {
			refreshableView.setEmptyView(newEmptyView);
		}
	}

	@Override
	protected boolean isReadyForPullDown() {
		Adapter adapter = refreshableView.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		if (refreshableView.getFirstVisiblePosition() == 0) {
			// The first child must be laid out with its top at or below the top padding, meaning
			// the first item is fully shown. With no children yet, the answer is false.
			View first = refreshableView.getChildAt(0);
			if (first != null) {
				return first.getTop() >= refreshableView.getPaddingTop();
			}
		}
		return false;
	}

	@Override
	protected boolean isReadyForPullUp() {
		Adapter adapter = refreshableView.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		int lastIndex = refreshableView.getCount() - 1;
		if (refreshableView.getLastVisiblePosition() == lastIndex) {
			// Child indexes count from the first visible item: with 20 items and items 14 to 19
			// shown, item 19 is child 5.
			View last = refreshableView.getChildAt(lastIndex - refreshableView.getFirstVisiblePosition());
			if (last != null) {
				return last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom();
			}
		}
		return false;
	}
}
