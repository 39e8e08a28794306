/*
 * Turns a URL, taken as the string form of data, into a bitmap for ImageWorker. processBitmap
 * downloads the response body into a temp file in the app cache directory, decodes it down-sampled
 * to the screen-sized target inherited from ImageResizer, and deletes the file whether or not that
 * worked. get() builds the single instance and attaches its cache while holding a static lock, so
 * no caller ever receives it without a cache. Download progress reaches the caller through the
 * ProcessCallback that ImageWorker passes in.
 */
package com.bralaren.framework.cache.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bralaren.framework.BaseApplication;
import com.bralaren.framework.manager.WindowManager;
import com.bralaren.framework.utils.OSUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片：data 为图片 URL，下载到临时文件后按屏幕尺寸解码，结果进入内存和磁盘缓存。
 */
public class ImageFetcher extends ImageResizer {
    private static final String TAG = "ImageFetcher";

    /**
     * The empty array holds no data and only serves as the monitor for get().
     */
    private static final byte[] lock = new byte[0];
    private static ImageFetcher instance = null;

    private ImageFetcher(Context context) {
        super(context);
    }

    private void initCache(Context context) {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(context, "images");
        // Same memory share as the album cache: less on wide screens with little memory.
        if (WindowManager.get().getScreenWidth() > 480 && OSUtils.getMaxMemory() < 70) {
            cacheParams.setMemCacheSizePercent(0.10f);
        } else {
            cacheParams.setMemCacheSizePercent(0.15f);
        }
        // 1024 * 1024 * 50 = 52,428,800 bytes.
        cacheParams.setDiskCacheSize(1024 * 1024 * 50);
        addImageCache(cacheParams);
    }

    public static ImageFetcher get() {
        synchronized (lock) {
            if (instance == null) {
                instance = new ImageFetcher(BaseApplication.get());
                instance.initCache(BaseApplication.get());
            }
            return instance;
        }
    }

    @Override
    protected Bitmap processBitmap(Object data, ImageWorker.ProcessCallback callback) {
        File file = null;
        try {
            // createTempFile gives every call a unique name, so up to three downloads running at
            // once on ImageWorker's pool never share a file.
            file = File.createTempFile("fetch", ".tmp", BaseApplication.get().getCacheDir());
            if (download(String.valueOf(data), file, callback)) {
                return decodeSampledBitmapFromFile(file.getPath(), mImageWidth, mImageHeight);
            }
        } catch (IOException e) {
            // A failure to create the file, connect, time out or read ends here with null, which
            // ImageWorker treats as a failed load and answers with errorResId.
            Log.e(TAG, "processBitmap - " + e);
        } finally {
            if (file != null) {
                // The decoded bitmap is already in memory, and caching happens in the caller, so
                // the file is no longer needed even on success.
                file.delete();
            }
        }
        return null;
    }

    /**
     * 下载url到文件，返回是否成功（HTTP 200）。
     */
    private boolean download(String url, File file, ImageWorker.ProcessCallback callback) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connect timeout is 15 s and read timeout 30 s; when either expires it throws an
        // IOException that processBitmap catches.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        InputStream in = null;
        OutputStream out = null;
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "download - " + url + " answered " + conn.getResponseCode());
                return false;
            }
            // getContentLength returns -1 when the length is unknown, which matches the -1 that
            // ProcessCallback documents for total.
            long total = conn.getContentLength();
            long current = 0;
            in = conn.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                if (callback != null) {
                    // This runs on the worker thread; the callback here is either the LoadTask
                    // itself, which re-posts to the main thread, or null.
                    callback.onProcessProgress(url, current, total);
                }
            }
            return true;
        } finally {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
            conn.disconnect();
        }
    }
}
