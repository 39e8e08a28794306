/*
 * Callback that receives the sorted bucket list on the worker thread.
 */
package com.bralaren.framework.widget.album;

import java.util.ArrayList;

public interface AlbumUtils$IScanBucketCallback {
        void onScanBucketCallback(ArrayList<BucketEntity> bucketList);
    }
