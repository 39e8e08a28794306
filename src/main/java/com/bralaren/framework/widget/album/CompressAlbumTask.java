/*
 * A Runnable that turns the chosen album images into smaller JPEG files and reports back through
 * the album view's handler. run loops over the images, and each compress call writes one file
 * under the view's cache folder. It finally sends one message whose obj is the list of paths that
 * were written.
 */
package com.bralaren.framework.widget.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Scales each selected image to fit maxWidth x maxHeight, lowers the JPEG quality until the file
 * is at most maxSize bytes, writes it to the cache folder and posts the paths to the view.
 */
class CompressAlbumTask implements Runnable {
    final AlbumView view;
    private final ArrayList<AlbumEntity> albums;
    private final float maxWidth;
    private final float maxHeight;
    /**
     * This limit is compared with the encoded JPEG byte count, not with the bitmap's memory size.
     */
    private final long maxSize;

    CompressAlbumTask(AlbumView view, ArrayList<AlbumEntity> albums, float maxWidth, float maxHeight, long maxSize) {
        this.view = view;
        this.albums = albums;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxSize = maxSize;
    }

    @Override
    public void run() {
        ArrayList<String> paths = new ArrayList<String>();
        String folder = view.getCachePicFolderName();
        for (AlbumEntity album : albums) {
            String path = compress(album.orgin, folder + File.separator + view.getCompressPicFileName());
            // Images that fail to decode or write are left out, so the list can be shorter than
            // albums or even empty; the message is still sent.
            if (path != null) {
                paths.add(path);
            }
        }
        Message msg = view.mHandler.obtainMessage();
        msg.what = AlbumView.HANLDER_WHAT_COMPRESFINISH;
        msg.obj = paths;
        view.mHandler.sendMessage(msg);
    }

    private String compress(String source, String target) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        int sample = 1;
        // The sample doubles while halving once more would still reach the limit. A 4000x3000
        // source with a 1000x1000 limit stops at 4, giving about 1000x750.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap == null) {
            return null;
        }
        // Taking the smaller ratio keeps the aspect ratio, and the bitmap is only ever shrunk
        // here, never enlarged.
        float scale = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
        if (scale < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Quality steps from 90 through 80 down to 10, so there are at most nine encodings; if
        // quality 10 is still larger than maxSize, that result is written anyway.
        while (bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        // The encoded bytes are already held in memory, so the bitmap can be freed before the file
        // write.
        bitmap.recycle();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            bytes.writeTo(out);
            return target;
        } catch (IOException e) {
            Log.e("CompressAlbumTask", "compress - " + e);
            return null;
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
