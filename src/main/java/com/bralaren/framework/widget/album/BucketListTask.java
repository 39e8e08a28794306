/*
 * Runs on a worker thread. It fills the shared bucket map when needed, copies its buckets into a
 * list, sorts it and hands it to the callback on that same thread.
 */
package com.bralaren.framework.widget.album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

class BucketListTask implements Runnable {
    final AlbumUtils utils;
    private final boolean forceRefresh;
    private final AlbumUtils$IScanBucketCallback callback;

    BucketListTask(AlbumUtils utils,boolean forceRefresh,AlbumUtils$IScanBucketCallback callback) {
        this.utils = utils;
        this.forceRefresh = forceRefresh;
        this.callback = callback;
    }

    @Override
    public void run() {
        // BucketView always passes true, so its loads always rescan.
        if(forceRefresh
                ||utils.bucketMap == null
                ||utils.bucketMap.size() < 1){
            utils.scanAlbumMedia();
        }
        ArrayList<BucketEntity> bucketList = new ArrayList<BucketEntity>();
        if(utils.bucketMap != null){
            Iterator<Map.Entry<Long,BucketEntity>> iterator = utils.bucketMap.entrySet().iterator();
            while(iterator.hasNext()){
                Map.Entry<Long,BucketEntity> entry = iterator.next();
                bucketList.add(entry.getValue());
            }
        }

        // Order comes from BucketEntity's natural ordering; the list holds the map's own bucket
        // objects.
        Collections.sort(bucketList);
        if(callback != null){
            callback.onScanBucketCallback(bucketList);
        }
    }
}
