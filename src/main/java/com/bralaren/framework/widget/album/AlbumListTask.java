/*
 * Runs on a worker thread. It makes sure the shared bucket map is filled, picks the images of one
 * bucket or of all buckets, and hands that list to the callback on the same worker thread.
 */
package com.bralaren.framework.widget.album;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

class AlbumListTask implements Runnable {
    final AlbumUtils utils;
    private final boolean forceRefresh;
    private final long bucketId;
    private final AlbumUtils$IScanAlbumCallback callback;

    AlbumListTask(AlbumUtils utils,boolean forceRefresh,long bucketId,AlbumUtils$IScanAlbumCallback callback) {
        this.utils = utils;
        this.forceRefresh = forceRefresh;
        this.bucketId = bucketId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Rescans when asked to or when the map is empty, so while the gallery has no images every
        // call rescans.
        if(forceRefresh
                ||utils.bucketMap == null
                ||utils.bucketMap.size() < 1){
            utils.scanAlbumMedia();
        }
        ArrayList<AlbumEntity> albumList = new ArrayList<AlbumEntity>();
        // Id 0 merges every bucket: each bucket's images stay newest-first, but the buckets follow
        // HashMap iteration order.
        if(bucketId == 0){
            Iterator<Map.Entry<Long,BucketEntity>> iterator = utils.bucketMap.entrySet().iterator();
            while(iterator.hasNext()){
                Map.Entry<Long,BucketEntity> entry = iterator.next();
                albumList.addAll(entry.getValue().images);
            }
        }else{
            BucketEntity bucket = utils.bucketMap.get(bucketId);
            if(bucket != null){
                // The bucket's own images list is passed on rather than a copy; an unknown bucket
                // id leaves the list empty.
                albumList =  bucket.images;
            }

        }
        if(callback != null){
            callback.onScanAlbumCallback(albumList);
        }
    }
}
