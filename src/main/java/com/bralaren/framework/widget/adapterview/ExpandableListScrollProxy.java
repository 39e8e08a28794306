/*
 * Scroll listener that an expandable list installs as its real listener. On each state change it
 * pauses the shared image fetcher only while the list is flung, requests the next page once
 * scrolling stops at the load-more edge, and then hands every callback on to the listener stored
 * in the list's mScrollListener field.
 */
package com.bralaren.framework.widget.adapterview;

import android.widget.AbsListView;

import com.bralaren.framework.cache.image.ImageFetcher;

class ExpandableListScrollProxy implements AbsListView.OnScrollListener {
	final MExpandableListView listView;
	ExpandableListScrollProxy(MExpandableListView list) {
		listView = list;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if( listView.mScrollListener!=null) {
			 listView.mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if( scrollState==SCROLL_STATE_FLING) {
			ImageFetcher.get().setPauseWork(true);
		}
		else {
			ImageFetcher.get().setPauseWork(false);
		}
		if( scrollState==SCROLL_STATE_IDLE) {
			boolean flag = false;
			if( listView. enabledLoadNextPage()&&! listView.mIsBusy) {
				// 触发条件
				flag = ! listView.mIsLastPage;
				// 判断方向
				if(flag) {
					// Bottom mode needs the last row on screen, top mode needs row 0.
					flag =  listView. getLoadMoreMode()==MListView.MODE_LOADMORE_BOTTOM?(view.getLastVisiblePosition()==view.getCount()-1):(view.getFirstVisiblePosition()==0);
				}
				if(flag) {
					 listView.getNextPage();
				}
			}
		}
		if( listView.mScrollListener!=null) {
			 listView.mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
