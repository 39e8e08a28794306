/*
 * Loads bitmaps into ImageViews on a pool of three threads. loadImage runs on the UI thread and
 * first checks the memory cache. On a miss it records a LoadTask for the view in mTasks and
 * submits it. The task waits while work is paused, tries the disk cache, then falls back to the
 * subclass's processBitmap. It hands a new bitmap to addBitmapToCache and posts onLoaded to the
 * main handler. Only the task that mTasks currently holds for a view may show its result: older
 * tasks are flagged cancelled and their results are dropped, so a recycled view never shows a
 * stale image.
 */
package com.bralaren.framework.cache.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在工作线程中取图并显示到 ImageView：先查内存缓存，再查磁盘缓存，最后由子类的
 * {@link #processBitmap(Object, ProcessCallback)} 生成。
 */
public abstract class ImageWorker {
    private static final int FADE_IN_TIME = 200;
    /**
     * Static, so every ImageWorker instance shares these three threads and at most three images
     * are produced at a time across all of them.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    /**
     * Null until addImageCache is called; every use checks for null, so a worker without a cache
     * still loads images but stores nothing.
     */
    private ImageCache mImageCache;
    protected Resources mResources;
    /**
     * Read and written only while holding mPauseWorkLock.
     */
    private boolean mPauseWork = false;
    private final Object mPauseWorkLock = new Object();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The task currently loading into each view; touched on the UI thread only.
     */
    private final WeakHashMap<ImageView, LoadTask> mTasks = new WeakHashMap<ImageView, LoadTask>();

    /**
     * 取图过程回调，均在UI线程调用。
     */
    public interface ProcessCallback {
        /** 开始在工作线程中取图 */
        void onProcessStart(Object data);

        /** 下载进度，total未知时为-1 */
        void onProcessProgress(Object data, long current, long total);

        /** 取图结束，失败时bitmap为null */
        void onProcessFinish(Object data, Bitmap bitmap);
    }

    protected ImageWorker(Context context) {
        mResources = context.getResources();
    }

    /**
     * 显示data对应的图片；内存缓存中没有时先显示loadingResId，取图失败时显示errorResId（0表示不设置）。
     *
     * @param fadeIn 取到图片后是否淡入
     */
    public void loadImage(ImageView imageView, Object data, int loadingResId, int errorResId,
                          boolean fadeIn, ProcessCallback callback) {
        if (imageView == null) {
            return;
        }
        // The pending task for this view, if one exists.
        LoadTask current = mTasks.get(imageView);
        if (data == null) {
            // Cancelling first stops a late result from overwriting the error image; with
            // errorResId 0 the view keeps whatever it shows.
            cancel(imageView, current);
            if (errorResId != 0) {
                imageView.setImageResource(errorResId);
            }
            return;
        }
        // The key is String.valueOf(data), the same key LoadTask uses for the disk cache and for
        // storing, so data objects with equal string forms share one entry.
        Bitmap bitmap = mImageCache == null ? null : mImageCache.getBitmapFromMemCache(String.valueOf(data));
        if (bitmap != null) {
            cancel(imageView, current);
            imageView.setImageBitmap(bitmap);
            if (callback != null) {
                // On a memory hit the callback gets onProcessFinish synchronously and never gets
                // onProcessStart.
                callback.onProcessFinish(data, bitmap);
            }
            return;
        }
        // The same data is already loading into this view.
        if (current != null && data.equals(current.data)) {
            // The match uses equals on data; the running task is kept, and the new fadeIn,
            // errorResId and callback are not used.
            return;
        }
        cancel(imageView, current);
        if (loadingResId != 0) {
            imageView.setImageResource(loadingResId);
        }
        LoadTask task = new LoadTask(imageView, data, errorResId, fadeIn, callback);
        // The task is registered before it is submitted, so the identity check in onLoaded finds
        // it.
        mTasks.put(imageView, task);
        if (callback != null) {
            callback.onProcessStart(data);
        }
        // onProcessStart has already run on the calling thread by the time the task can start.
        EXECUTOR.execute(task);
    }

    private void cancel(ImageView imageView, LoadTask task) {
        if (task != null) {
            // A task already inside processBitmap still runs to the end and stores its result;
            // only display and callbacks are skipped.
            task.cancelled = true;
            mTasks.remove(imageView);
        }
    }

    public void addImageCache(ImageCache.ImageCacheParams cacheParams) {
        mImageCache = new ImageCache(cacheParams);
    }

    /**
     * 暂停或恢复工作线程取图（如列表快速滑动时暂停）。
     */
    public void setPauseWork(boolean pauseWork) {
        synchronized (mPauseWorkLock) {
            // Pausing only holds tasks that have not yet passed the wait at the top of run; work
            // already under way continues.
            mPauseWork = pauseWork;
            if (!mPauseWork) {
                // Wakes every waiting task at once.
                mPauseWorkLock.notifyAll();
            }
        }
    }

    /**
     * 立即清空内存和磁盘缓存，有磁盘操作，应在工作线程中调用。
     */
    public void clearCacheImmediate() {
        if (mImageCache != null) {
            mImageCache.clearCache();
        }
    }

    /**
     * 在工作线程中生成data对应的图片。
     *
     * @param callback 进度回调，可为null
     */
    protected abstract Bitmap processBitmap(Object data, ProcessCallback callback);

    private void setImageBitmap(ImageView imageView, Bitmap bitmap, boolean fadeIn) {
        if (fadeIn) {
            // The fade runs from the current drawable, or from transparent when there is none, to
            // the new bitmap over FADE_IN_TIME ms.
            Drawable from = imageView.getDrawable();
            TransitionDrawable td = new TransitionDrawable(new Drawable[]{
                    from != null ? from : new ColorDrawable(Color.TRANSPARENT),
                    new BitmapDrawable(mResources, bitmap)});
            imageView.setImageDrawable(td);
            td.startTransition(FADE_IN_TIME);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 取一张图片的任务；进度通过主线程转给调用方的回调。
     */
    private class LoadTask implements Runnable, ProcessCallback {
        final Object data;
        /**
         * Held weakly, so a queued task does not keep a discarded view alive; onLoaded drops the
         * result if the view has been collected.
         */
        final WeakReference<ImageView> viewRef;
        final int errorResId;
        final boolean fadeIn;
        final ProcessCallback callback;
        /**
         * Set on the UI thread by cancel and read on the worker thread and in posted runnables.
         */
        volatile boolean cancelled;

        LoadTask(ImageView imageView, Object data, int errorResId, boolean fadeIn, ProcessCallback callback) {
            this.viewRef = new WeakReference<ImageView>(imageView);
            this.data = data;
            this.errorResId = errorResId;
            this.fadeIn = fadeIn;
            this.callback = callback;
        }

        @Override
        public void run() {
            synchronized (mPauseWorkLock) {
                // Nothing notifies on cancel, so a task cancelled while waiting stays here until
                // the next resume and then returns at the check below.
                while (mPauseWork && !cancelled) {
                    try {
                        mPauseWorkLock.wait();
                    } catch (InterruptedException e) {
                        // An interrupted task returns without posting, so the view and callback
                        // get no result.
                        return;
                    }
                }
            }
            if (cancelled) {
                return;
            }
            String key = String.valueOf(data);
            // The disk cache is tried before processBitmap, and a bitmap found there is not passed
            // to addBitmapToCache again.
            Bitmap bitmap = mImageCache == null ? null : mImageCache.getBitmapFromDiskCache(key);
            if (bitmap == null) {
                // The task passes itself as the callback only when the caller supplied one, so no
                // progress is posted for nobody.
                bitmap = processBitmap(data, callback == null ? null : this);
                if (bitmap != null && mImageCache != null) {
                    mImageCache.addBitmapToCache(key, bitmap);
                }
            }
            final Bitmap result = bitmap;
            // Null results are posted too, so onLoaded can show the error image and report the
            // failure.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onLoaded(result);
                }
            });
        }

        /**
         * UI thread: shows the result unless the view has been given other data since.
         */
        void onLoaded(Bitmap bitmap) {
            ImageView imageView = viewRef.get();
            // Example: a row recycled from data A to data B; when A's result arrives, mTasks holds
            // B's task, so A's result is dropped.
            if (cancelled || imageView == null || mTasks.get(imageView) != this) {
                return;
            }
            // The entry is removed before showing, so a later loadImage with the same data starts
            // a new task instead of matching this finished one.
            mTasks.remove(imageView);
            if (bitmap != null) {
                setImageBitmap(imageView, bitmap, fadeIn);
            } else if (errorResId != 0) {
                imageView.setImageResource(errorResId);
            }
            if (callback != null) {
                callback.onProcessFinish(data, bitmap);
            }
        }

        /**
         * Start is already reported in loadImage and finish in onLoaded, so these overrides do
         * nothing.
         */
        @Override
        public void onProcessStart(Object data) {
        }

        @Override
        public void onProcessProgress(final Object data, final long current, final long total) {
            // Each read chunk posts one runnable, and cancellation is rechecked on the main
            // thread, so a cancelled load stops reporting.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        callback.onProcessProgress(data, current, total);
                    }
                }
            });
        }

        @Override
        public void onProcessFinish(Object data, Bitmap bitmap) {
        }
    }
}
