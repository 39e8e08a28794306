/*
 * Turns a message whose what is 1 into setRefreshing on the held list view; every other message is
 * ignored.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview;

import android.os.Handler;
import android.os.Message;

class ListRefreshHandler extends Handler {

	final PullToRefreshListView refreshView;

	ListRefreshHandler(PullToRefreshListView refreshView) {
		this.refreshView = refreshView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				refreshView.setRefreshing();
				break;
			default:
				break;
		}
	}

}
