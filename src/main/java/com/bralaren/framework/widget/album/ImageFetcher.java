/*
 * Singleton image loader for gallery thumbnails, built on ImageResizer with an "album" memory and
 * disk cache. The first get call creates it and sets up the cache; later calls return the same
 * instance whatever size they pass. Cells pass a MediaStore image id as the load key.
 * processBitmap turns that id into a thumbnail through the content resolver and returns null on
 * any failure.
 */
package com.bralaren.framework.widget.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Log;

import com.bralaren.framework.BaseApplication;
import com.bralaren.framework.cache.image.ImageCache;
import com.bralaren.framework.cache.image.ImageResizer;
import com.bralaren.framework.cache.image.ImageWorker;
import com.bralaren.framework.manager.WindowManager;
import com.bralaren.framework.utils.OSUtils;

/**
 * 相册缓存图片
 */
public class ImageFetcher extends ImageResizer {

    private static final byte[] lock = new byte[0];
    private static ImageFetcher instance = null;

    private ImageFetcher(Context context) {
        super(context);
    }

    private void initCache(Context context) {
        // The default disk cache is 1024 * 1024 * 10 = 10485760 bytes, or 10 MiB.
        initCache(context, 1024 * 1024 * 10);
    }

    private void initCache(Context context, int diskCacheSize) {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(
                BaseApplication.get(), "album");
        int width = WindowManager.get().getScreenWidth();
        long maxRuntimeSize = OSUtils.getMaxMemory();
        // Example: a 720-pixel-wide screen with getMaxMemory() returning 64 gets 10 percent; a
        // screen 480 pixels wide or narrower always gets 15 percent.
        if (width > 480 && maxRuntimeSize < 70) {
            cacheParams.setMemCacheSizePercent(0.10f);
        } else {
            cacheParams.setMemCacheSizePercent(0.15f);
        }
        cacheParams.setDiskCacheSize(diskCacheSize);
        addImageCache(cacheParams);
    }

    public static ImageFetcher get() {
        // Both get methods share this lock, so only one instance is ever created.
        synchronized (lock) {
            if (instance == null) {
                instance = new ImageFetcher(BaseApplication.get());
                instance.initCache(BaseApplication.get());
            }
            return instance;
        }
    }

    public static ImageFetcher get(int diskCacheSize) {
        synchronized (lock) {
            // diskCacheSize takes effect only when this call creates the instance.
            if (instance == null) {
                instance = new ImageFetcher(BaseApplication.get());
                instance.initCache(BaseApplication.get(),diskCacheSize);
            }
            return instance;
        }
    }

    @Override
    protected Bitmap processBitmap(Object data,
                                   ImageWorker.ProcessCallback callback) {
        Log.d("ImageFetcher", "processBitmap - " + data);
        Bitmap bmp = null;
        try {
            // data is the key given to loadImage, here a media id; a non-numeric key throws and
            // ends in the catch below.
            long id = Long.parseLong(data.toString());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            // ARGB_8888 keeps full colour at 4 bytes per pixel.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bmp = MediaStore.Images.Thumbnails.getThumbnail(
                   BaseApplication.get().
                            getContentResolver(), id
                    , 11111L, 1, options);
        } catch (Exception e) {
            // Any failure is logged and the method returns null.
            Log.e("ImageFetcher", "processBitmap - Exception " + e);
        }
        return bmp;
    }
}
