/*
 * Moves a bucket scan result from the worker thread to the bucket view's handler as a
 * load-finished message delivered 100 ms later.
 */
package com.bralaren.framework.widget.album;

import android.os.Message;

import java.util.ArrayList;

class BucketScanForwarder implements AlbumUtils$IScanBucketCallback {
    final BucketView view;

    BucketScanForwarder(BucketView view) {
        this.view = view;
    }

    @Override
    public void onScanBucketCallback(ArrayList<BucketEntity> bucketList) {
        Message msg = view.mHandler.obtainMessage();
        msg.what = BucketView.HANLDER_WHAT_LOADFINISH;
        msg.obj = bucketList;
        view.mHandler.sendMessageDelayed(msg, 100);

    }
}
