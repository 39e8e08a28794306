/*
 * Keeps decoded bitmaps at two levels: an in-memory LRU sized in kilobytes and a DiskLruCache that
 * stores compressed images under MD5 keys. Writes go to both levels, and a disk hit also fills the
 * memory level, so a caller can try getBitmapFromMemCache first and fall back to
 * getBitmapFromDiskCache on a worker thread. Every disk operation holds mDiskCacheLock and opens
 * the cache on demand, so a failed open or a clearCache only leads to another open attempt on the
 * next call. The memory cache does its own locking and is used outside that lock.
 */
package com.bralaren.framework.cache.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.LruCache;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 图片缓存：内存 LruCache 加磁盘 DiskLruCache，磁盘缓存在第一次使用时打开（应在工作线程中）。
 */
public class ImageCache {
    private static final String TAG = "ImageCache";
    /**
     * Each entry has one value, matching the valueCount of 1 passed to open, and it sits at this
     * index.
     */
    private static final int DISK_CACHE_INDEX = 0;

    private final ImageCacheParams mCacheParams;
    private final LruCache<String, Bitmap> mMemoryCache;
    private DiskLruCache mDiskLruCache;
    /**
     * Guards mDiskLruCache, including its reopening, across threads.
     */
    private final Object mDiskCacheLock = new Object();

    public ImageCache(ImageCacheParams cacheParams) {
        mCacheParams = cacheParams;
        // Sizes are counted in kilobytes.
        mMemoryCache = new LruCache<String, Bitmap>(cacheParams.memCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Kilobytes to match memCacheSize; a bitmap under 1 KB counts as 1 so every entry
                // uses some of the budget, e.g. 100 x 100 at ARGB_8888 is 40000 bytes, which
                // counts as 39.
                int size = value.getByteCount() / 1024;
                return size == 0 ? 1 : size;
            }
        };
    }

    /**
     * Opens the disk cache if it is not open; the caller holds mDiskCacheLock.
     */
    private DiskLruCache openDiskCache() {
        // Also reopens after the library closed the cache or after clearCache set the field to
        // null.
        if (mDiskLruCache == null || mDiskLruCache.isClosed()) {
            File dir = mCacheParams.diskCacheDir;
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try {
                // App version 1 and one value per key; diskCacheSize is the byte limit.
                mDiskLruCache = DiskLruCache.open(dir, 1, 1, mCacheParams.diskCacheSize);
            } catch (IOException e) {
                Log.e(TAG, "openDiskCache - " + e);
                // Null makes the caller skip disk work for this call; the next call tries to open
                // again.
                mDiskLruCache = null;
            }
        }
        return mDiskLruCache;
    }

    public void addBitmapToCache(String data, Bitmap bitmap) {
        if (data == null || bitmap == null) {
            return;
        }
        // The memory level is filled even when the disk cache cannot be opened.
        mMemoryCache.put(data, bitmap);
        synchronized (mDiskCacheLock) {
            DiskLruCache cache = openDiskCache();
            if (cache == null) {
                return;
            }
            String key = hashKeyForDisk(data);
            OutputStream out = null;
            try {
                DiskLruCache.Snapshot snapshot = cache.get(key);
                // An existing entry is kept, not rewritten; the snapshot is closed to release its
                // streams.
                if (snapshot != null) {
                    snapshot.close();
                    return;
                }
                DiskLruCache.Editor editor = cache.edit(key);
                // edit returns null while another edit of the same key is open, and then nothing
                // is written.
                if (editor != null) {
                    out = editor.newOutputStream(DISK_CACHE_INDEX);
                    // Pictures with transparency keep it, others are stored as JPEG.
                    bitmap.compress(bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                            mCacheParams.compressQuality, out);
                    // Closed before commit and set to null so the finally block does not close it
                    // a second time.
                    out.close();
                    out = null;
                    editor.commit();
                }
            } catch (IOException e) {
                Log.e(TAG, "addBitmapToCache - " + e);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    public Bitmap getBitmapFromMemCache(String data) {
        return data == null ? null : mMemoryCache.get(data);
    }

    /**
     * Reads from disk; a hit is also put into the memory cache.
     */
    public Bitmap getBitmapFromDiskCache(String data) {
        if (data == null) {
            return null;
        }
        Bitmap bitmap = null;
        synchronized (mDiskCacheLock) {
            DiskLruCache cache = openDiskCache();
            if (cache == null) {
                return null;
            }
            InputStream in = null;
            try {
                DiskLruCache.Snapshot snapshot = cache.get(hashKeyForDisk(data));
                if (snapshot != null) {
                    in = snapshot.getInputStream(DISK_CACHE_INDEX);
                    // decodeStream returns null for data it cannot decode, which the caller sees
                    // as a miss.
                    bitmap = BitmapFactory.decodeStream(in);
                    snapshot.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "getBitmapFromDiskCache - " + e);
            }
        }
        if (bitmap != null) {
            // Put outside the disk lock, since LruCache locks on its own.
            mMemoryCache.put(data, bitmap);
        }
        return bitmap;
    }

    /**
     * 清空内存和磁盘缓存。
     */
    public void clearCache() {
        mMemoryCache.evictAll();
        synchronized (mDiskCacheLock) {
            DiskLruCache cache = openDiskCache();
            if (cache != null) {
                try {
                    // delete closes the cache and removes its files, so the field is nulled and
                    // the next use opens an empty cache.
                    cache.delete();
                } catch (IOException e) {
                    Log.e(TAG, "clearCache - " + e);
                }
                mDiskLruCache = null;
            }
        }
    }

    /**
     * DiskLruCache keys allow only [a-z0-9_-], so the key is the hex MD5 of the data.
     */
    static String hashKeyForDisk(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, high nibble first, so a byte 0x3F becomes 3f
                // and the key is 32 characters long.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The fallback is the hash code with the sign bit cleared, written in decimal: only
            // digits, so still a valid key, though different strings may then share one.
            return String.valueOf(data.hashCode() & 0x7fffffff);
        } catch (java.io.UnsupportedEncodingException e) {
            return String.valueOf(data.hashCode() & 0x7fffffff);
        }
    }

    /**
     * 缓存参数
     */
    public static class ImageCacheParams {
        /** 内存缓存大小，单位KB */
        public int memCacheSize = 1024 * 5;
        /** 磁盘缓存大小，单位字节 */
        public int diskCacheSize = 1024 * 1024 * 10;
        public File diskCacheDir;
        /**
         * Used for JPEG entries; PNG ignores the quality.
         */
        public int compressQuality = 70;

        public ImageCacheParams(Context context, String diskCacheDirectoryName) {
            // Falls back to the internal cache folder when there is no external one.
            File root = context.getExternalCacheDir();
            if (root == null) {
                root = context.getCacheDir();
            }
            diskCacheDir = new File(root, diskCacheDirectoryName);
        }

        /**
         * @param percent 占最大可用内存的比例
         */
        public void setMemCacheSizePercent(float percent) {
            // maxMemory is in bytes, so dividing by 1024 gives KB: 0.25 of a 64 MB heap is 16384
            // KB. It must be called before the params reach ImageCache, whose LruCache takes its
            // size in the constructor.
            memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
        }

        public void setDiskCacheSize(int diskCacheSize) {
            // Read only when the disk cache is opened, so a change after the first disk access
            // applies only after a reopen.
            this.diskCacheSize = diskCacheSize;
        }
    }
}
