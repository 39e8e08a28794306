/*
 * Forwards a click on the view it is set on to the bucket view's callback with this cell's bucket,
 * and does nothing while the view or callback is null.
 */
package com.bralaren.framework.widget.album;

import android.view.View;

class BucketImageClickListener implements View.OnClickListener {
    final BucketItem item;

    BucketImageClickListener(BucketItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.mBucketView != null && item.mBucketView.mBucketCallback != null) {
            item.mBucketView.mBucketCallback.onBucketClicked(item.mDataItem);
        }
    }
}
