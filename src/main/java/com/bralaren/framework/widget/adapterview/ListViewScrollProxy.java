/*
 * Scroll listener that MListView installs on itself in place of the caller's. It pauses the shared
 * image fetcher during a fling, starts the next page when scrolling settles with the load-more row
 * on screen, and then relays both callbacks to the listener saved by
 * MListView.setOnScrollListener.
 */
package com.bralaren.framework.widget.adapterview;

import android.widget.AbsListView;

import com.bralaren.framework.cache.image.ImageFetcher;

class ListViewScrollProxy implements AbsListView.OnScrollListener {
	final MListView listView;
	ListViewScrollProxy(MListView list) {
		listView = list;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(listView.mScrollListener!=null) {
			listView.mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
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
			if(listView.enabledLoadNextPage()&&!listView.mIsBusy) {
				// 触发条件
				flag = !listView.mIsLastPage;
				// 判断方向
				if(flag) {
					// Example: 20 data rows plus the bottom load-more footer give getCount() 21,
					// so position 20 must be the last visible row.
					flag = listView.getLoadMoreMode()==MListView.MODE_LOADMORE_BOTTOM?(view.getLastVisiblePosition()==view.getCount()-1):(view.getFirstVisiblePosition()==0);
				}
				if(flag) {
					listView.getNextPage();
				}
			}
		}
		if(listView.mScrollListener!=null) {
			listView.mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
