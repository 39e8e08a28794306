/*
 * Process-wide gallery index: a lazily created singleton that queries MediaStore for external
 * images and groups them by bucket into a map that the list tasks read. Each getAlbumList or
 * getBucketList call starts a new thread running a task that rescans if needed and then calls back
 * on that thread. A scan builds its map locally and publishes it with one assignment to the
 * volatile field, so another thread sees either the previous map or the finished new one.
 */
package com.bralaren.framework.widget.album;

import android.database.Cursor;
import android.provider.MediaStore;

import com.bralaren.framework.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;

public class AlbumUtils {

    /**
     * Keyed by bucket id and replaced as a whole by each scan, not filled in place.
     */
    volatile HashMap<Long, BucketEntity> bucketMap;

    /**
     * Empty array used as the monitor for the singleton check in get.
     */
    private static final byte[] lock = {};
    private static AlbumUtils instance = null;

    private AlbumUtils() {

    }

    public static final AlbumUtils get() {
        // Locking on every call keeps two threads from each creating an instance.
        synchronized (lock) {
            if (instance == null) {
                instance = new AlbumUtils();
            }
            return instance;
        }
    }

    public void getAlbumList(long bucketId,
                             final AlbumUtils$IScanAlbumCallback callback) {
        getAlbumList(bucketId, callback, false);
    }

    public void getAlbumList(long bucketId,
                             final AlbumUtils$IScanAlbumCallback callback,
                             final boolean refresh) {
        // There is no thread pool: overlapping calls run separate threads, and if both rescan, the
        // scan that finishes last sets bucketMap.
        new Thread(new AlbumListTask(this, refresh, bucketId, callback)).start();
    }

    public void getBucketList(final AlbumUtils$IScanBucketCallback callback) {
        getBucketList(callback, false);
    }

    public void getBucketList(final AlbumUtils$IScanBucketCallback callback,
                              final boolean refresh) {
        new Thread(new BucketListTask(this, refresh, callback)).start();
    }

    protected void scanAlbumMedia() {
        // Filled here and published only at the end, so readers never see a half-built map.
        HashMap<Long, BucketEntity> map = new HashMap<>();
        String[] projection = {
                MediaStore.Images.ImageColumns._ID
                , MediaStore.Images.ImageColumns.DATA
                , MediaStore.Images.ImageColumns.TITLE
                , MediaStore.Images.ImageColumns.DISPLAY_NAME
                , MediaStore.Images.ImageColumns.SIZE
                , MediaStore.Images.ImageColumns.BUCKET_ID
                , MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
        };
        // Rows come newest-modified first, so each bucket's images list is newest-first and its
        // icon is its newest image.
        Cursor cursor = BaseApplication.get()
                .getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                        null, null, MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");
        // A null or empty cursor still publishes an empty map, which makes the next task rescan.
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            bucketMap = map;
            return;
        }
        int idx_id = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
        int idx_data = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        int idx_title = cursor.getColumnIndex(MediaStore.Images.ImageColumns.TITLE);
        int idx_display_name = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
        int idx_size = cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE);
        int idx_bucket_id = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
        int idx_bucket_name = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            long id = cursor.getLong(idx_id);
            String data = cursor.getString(idx_data);
            String title = cursor.getString(idx_title);
            String name = cursor.getString(idx_display_name);
            long size = cursor.getLong(idx_size);
            long bucketId = cursor.getLong(idx_bucket_id);
            String bucketName = cursor.getString(idx_bucket_name);
            // Example: rows in buckets 7, 7, 9 create bucket 7 once with count 2 and the first
            // row's id as icon, then bucket 9 with count 1.
            BucketEntity bucketEntity = map.get(bucketId);
            // 创建该相册信息
            if (bucketEntity == null) {
                bucketEntity = new BucketEntity();
                map.put(bucketId, bucketEntity);
                bucketEntity.id = bucketId;
                bucketEntity.name = bucketName;
                bucketEntity.count = 0;
                bucketEntity.icon = id;
                bucketEntity.images = new ArrayList<AlbumEntity>();
            }
            // Incremented once per row, so after the scan count equals images.size().
            bucketEntity.count++;
            AlbumEntity albumEntity = new AlbumEntity();
            albumEntity.id = id;
            // The file path goes into orgin, while the media id is the key the thumbnail loader
            // uses.
            albumEntity.orgin = data;
            albumEntity.title = title;
            albumEntity.name = name;
            albumEntity.size = size;
            bucketEntity.images.add(albumEntity);
            cursor.moveToNext();
        }
        // Closed before the map is published.
        cursor.close();
        bucketMap = map;
    }
}
