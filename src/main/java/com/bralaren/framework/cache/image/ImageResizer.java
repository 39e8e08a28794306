/*
 * Decodes the local image file whose path is the string form of data, scaled down toward a target
 * size; the target defaults to the display's width and height in pixels, read once at
 * construction. Decoding takes two passes: a bounds-only read, then a full decode with the sample
 * size from calculateInSampleSize. ImageFetcher reuses the same static decoder on its temp file.
 */
package com.bralaren.framework.cache.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * 按目标尺寸缩小解码本地图片文件（data 为文件路径），目标尺寸默认为屏幕尺寸。
 */
public class ImageResizer extends ImageWorker {
    protected int mImageWidth;
    protected int mImageHeight;

    public ImageResizer(Context context) {
        super(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mImageWidth = dm.widthPixels;
        mImageHeight = dm.heightPixels;
    }

    @Override
    protected Bitmap processBitmap(Object data, ImageWorker.ProcessCallback callback) {
        return decodeSampledBitmapFromFile(String.valueOf(data), mImageWidth, mImageHeight);
    }

    public static Bitmap decodeSampledBitmapFromFile(String filename, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filename, options);
    }

    /**
     * 取使宽高都不小于目标尺寸的最大2的幂作为采样率。
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // An image already within both target bounds keeps 1 and decodes at full size.
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            int halfHeight = options.outHeight / 2;
            int halfWidth = options.outWidth / 2;
            // Example: a 4000x3000 image with target 1000x750 gives halves 2000 and 1500; size 1
            // passes and becomes 2, size 2 (1000, 750) passes and becomes 4, size 4 (500) fails,
            // so the result is 4 and the decode is 1000x750.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
