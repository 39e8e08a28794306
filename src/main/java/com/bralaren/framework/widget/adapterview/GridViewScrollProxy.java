/*
 * Scroll listener that a grid installs as its real listener. Image loading pauses during a fling
 * and resumes in any other state, an idle stop at the load-more edge asks the grid for its next
 * page, and every callback is then forwarded to the grid's own mScrollListener.
 */
package com.bralaren.framework.widget.adapterview;

import android.widget.AbsListView;

import com.bralaren.framework.cache.image.ImageFetcher;

class GridViewScrollProxy implements AbsListView.OnScrollListener {
	final MGridView gridView;
	GridViewScrollProxy(MGridView list) {
		gridView = list;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(gridView.mScrollListener!=null) {
			gridView.mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(scrollState==SCROLL_STATE_FLING) {
			ImageFetcher.get().setPauseWork(true);
		}
		else {
			ImageFetcher.get().setPauseWork(false);
		}
		if(scrollState==SCROLL_STATE_IDLE) {
			boolean flag = false;
			// Skipped while a load is running, so repeated idle events cannot start a second page
			// request.
			if(gridView.enabledLoadNextPage()&&!gridView.mIsBusy) {
				// 触发条件
				flag = !gridView.mIsLastPage;
				// 判断方向
				if(flag) {
					flag = gridView.getLoadMoreMode()==MListView.MODE_LOADMORE_BOTTOM?(view.getLastVisiblePosition()==view.getCount()-1):(view.getFirstVisiblePosition()==0);
				}
				if(flag) {
					gridView.getNextPage();
				}
			}
		}
		if(gridView.mScrollListener!=null) {
			gridView.mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
