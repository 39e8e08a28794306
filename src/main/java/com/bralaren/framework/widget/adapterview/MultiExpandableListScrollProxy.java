/*
 * Scroll listener that MMultiExpandableListView installs on itself. Flings pause the shared image
 * fetcher and any other state resumes it; when scrolling goes idle with no load running and more
 * pages left, it calls getNextPage if the load-more edge is on screen, then forwards both
 * callbacks to the caller's listener.
 */
package com.bralaren.framework.widget.adapterview;

import android.widget.AbsListView;

import com.bralaren.framework.cache.image.ImageFetcher;

class MultiExpandableListScrollProxy implements AbsListView.OnScrollListener {
	final MMultiExpandableListView multiExpandableListView;
	MultiExpandableListScrollProxy(MMultiExpandableListView list) {
		multiExpandableListView = list;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(multiExpandableListView.mScrollListener!=null) {
			multiExpandableListView.mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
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
			if(multiExpandableListView.enabledLoadNextPage()&&!multiExpandableListView.mIsBusy) {
				// 触发条件
				flag = !multiExpandableListView.mIsLastPage;
				// 判断方向
				if(flag) {
					// Example in bottom mode: 20 visible rows plus the footer give getCount() 21,
					// so position 20 must be visible.
					flag = multiExpandableListView.getLoadMoreMode()==MListView.MODE_LOADMORE_BOTTOM?(view.getLastVisiblePosition()==view.getCount()-1):(view.getFirstVisiblePosition()==0);
				}
				if(flag) {
					multiExpandableListView.getNextPage();
				}
			}
		}
		if(multiExpandableListView.mScrollListener!=null) {
			multiExpandableListView.mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
