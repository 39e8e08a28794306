/*
 * Listener a BucketView holds for reporting a clicked bucket.
 */
package com.bralaren.framework.widget.album;

public interface BucketView$IBucketCallback {

        public void onBucketClicked(BucketEntity bucket);

    }
