/*
 * A Handler that ignores every message except WHAT_SHOWLOADING, which calls gotoLoading on the
 * looper of the thread that created it.
 */
package com.bralaren.framework.widget;

import android.os.Handler;
import android.os.Message;

/**
 * 延时显示加载界面(WHAT_SHOWLOADING)
 */
class LoadingHandler extends Handler {
	final MLoadingLayout layout;

	LoadingHandler(MLoadingLayout layout) {
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MLoadingLayout.WHAT_SHOWLOADING) {
			layout.gotoLoading();
		}
	}
}
