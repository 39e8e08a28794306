package com.bralaren.framework.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the loading view once the delay asked for by gotoLoading(true) has passed.
 */
class LoadingHandler extends Handler {
	final LoadingActivity activity;

	/**
	 * Handler() binds to the creating thread's looper, so this must be built on a looper thread.
	 */
	LoadingHandler(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes are ignored.
		if (msg.what == LoadingActivity.WHAT_SHOWLOADING) {
			activity.gotoLoading();
		}
	}
}
