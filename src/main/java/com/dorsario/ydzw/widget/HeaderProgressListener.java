package com.dorsario.ydzw.widget;

import android.graphics.Bitmap;

import com.bralaren.framework.cache.image.ImageWorker;

/**
 * The header shows no progress; once the image is there it is drawn again.
 */
class HeaderProgressListener implements ImageWorker.ProcessCallback {

	final HeaderView headerView;

	HeaderProgressListener(HeaderView headerView) {
		this.headerView = headerView;
	}

	@Override
	public void onProcessStart(Object data) {
	}

	@Override
	public void onProcessProgress(Object data, long current, long total) {
	}

	@Override
	public void onProcessFinish(Object data, Bitmap bitmap) {
		// A failed load gives a null bitmap, and then the header is not redrawn.
		if (bitmap != null) {
			// postInvalidate, unlike invalidate, may be called from any thread.
			headerView.postInvalidate();
		}
	}
}
