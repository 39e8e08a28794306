/*
 * PullToRefreshAdapterViewBase calls setEmptyViewInternal on a list implementing this, instead of
 * the list's own setEmptyView.
 */
package com.bralaren.framework.widget.pulltorefresh;

import android.view.View;

/**
 * 被包装的列表实现此接口：setEmptyView交给外层的下拉刷新视图，外层再通过setEmptyViewInternal设置列表自身的空视图
 */
public interface EmptyViewAccessor {

	void setEmptyView(View emptyView);

	void setEmptyViewInternal(View emptyView);
}
