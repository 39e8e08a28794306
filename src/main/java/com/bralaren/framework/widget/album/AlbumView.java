/*
 * Grid of gallery pictures with selection and batch compression. Applying data asks AlbumUtils for
 * the images of the current bucket. The result comes back on a worker thread, is forwarded to the
 * handler and becomes the grid's data source. Selection lives in each entity's select flag, so
 * counts and path lists are recomputed by walking the data source. compressAlbum shows a blocking
 * dialog and compresses the selected pictures on a new thread; on the compress-finished message
 * the handler closes the dialog and gives the paths to the callback.
 */
package com.bralaren.framework.widget.album;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bralaren.framework.R;
import com.bralaren.framework.activity.PhotoChooserActivity;
import com.bralaren.framework.manager.WindowManager;
import com.bralaren.framework.widget.MLoadingLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * 相册视图
 */
public class AlbumView extends MLoadingLayout {

    /**
     * 加载完成
     */
    protected static final int HANLDER_WHAT_LOADFINISH = 0;
    /**
     * 压缩图片完成
     */
    protected static final int HANLDER_WHAT_COMPRESFINISH = 2;

    /**
     * Created in getLayoutView; the handler and the selection methods dereference it.
     */
    protected AlbumView$AlbumGridView mGridView;

    protected AlbumView$IAlbumCallback mAlbumCallback;

    public AlbumView(Context context) {
        super(context);
    }

    public AlbumView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The base view always answers true; subclasses can override it.
     */
    protected boolean canSelectMoreItem() {
        return true;
    }

    /**
     * The no-argument Handler binds to the looper of the thread constructing this view, so
     * messages posted from worker threads are handled on that thread, where the grid can be
     * updated.
     */
    protected Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case HANLDER_WHAT_LOADFINISH:
                    // msg.obj is the list from AlbumListTask; for a single bucket it is that
                    // bucket's own images list.
                    mGridView.setDataSource((ArrayList<AlbumEntity>) msg.obj);
                    mGridView.onRefreshComplete();
                    break;
                case HANLDER_WHAT_COMPRESFINISH:
                    // The dialog exists only if compressAlbum ran with at least one selected
                    // picture.
                    if (compressDialog != null) {
                        compressDialog.dismiss();
                    }
                    if (mAlbumCallback != null) {
                        mAlbumCallback.compressAlbumFinish((ArrayList<String>) msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void onApplyData() {
        super.onApplyData();
        // Reloads on each data apply with refresh false, so the cached bucket map is reused unless
        // it is empty.
        loadAlbum();
    }

    @Override
    protected View getLayoutView() {
        mGridView = new AlbumView$AlbumGridView(this, mContext);
        return mGridView;
    }

    /**
     * Override point for a custom cell class; the base ignores position, entity and viewType.
     */
    protected AlbumItem getListItem(int position,
                                    AlbumEntity entity,
                                    int viewType) {
        return new AlbumItem(mContext);
    }

    public void setAlbumCallback(AlbumView$IAlbumCallback callback) {
        mAlbumCallback = callback;
    }

    protected void onCheckAlbumChanged(int selected, AlbumEntity entity) {
        if (mAlbumCallback != null) {
            // The total is recounted from the data source at call time.
            mAlbumCallback.checkAlbumChanged(selected,
                    entity, getSelectedOrginAlbumCount());
        }
    }

    /**
     * 0 selects all buckets, as AlbumListTask handles it.
     */
    protected long bucketId;

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    protected void loadAlbum() {
        AlbumUtils.get().getAlbumList(bucketId, new AlbumScanForwarder(this));
    }

    public boolean compressAlbum() {
        // Defaults are twice the screen size on each side and 1024 * 512 = 524288 bytes; on a
        // 1080x1920 screen the limits are 2160x3840.
        float max_pic_width = WindowManager.get().getScreenWidth() * 2;
        float max_pic_height = WindowManager.get().getScreenHeight() * 2;
        long max_pic_file_size = 1024 * 512;
        return compressAlbum(max_pic_width, max_pic_height, max_pic_file_size);
    }

    /**
     * Built lazily once and reused by later compressions.
     */
    protected Dialog compressDialog;

    protected int getCompressDialogResId() {
        return R.layout.photochooser_compress;
    }

    public boolean compressAlbum(float maxPicWidth,
                                 float maxPicHeight,
                                 long maxPicSize) {
        // Example: with nothing selected this returns false without showing the dialog or starting
        // a thread.
        boolean compressflag = false;
        ArrayList<AlbumEntity> selectedAlbum = new ArrayList<AlbumEntity>();
        ArrayList<AlbumEntity> albumList = mGridView.getDataSource();
        if (albumList != null) {
            for (int i = 0; i < albumList.size(); i++) {
                if (albumList.get(i).select) {
                    selectedAlbum.add(albumList.get(i));
                }
            }
        }
        if (selectedAlbum.size() >= 1) {

            // 显示Dialog
            if (compressDialog == null) {
                // Inflated without a parent, so the layout params are supplied in setContentView.
                View layoutView = LayoutInflater.from(mContext)
                        .inflate(getCompressDialogResId(), null);
                compressDialog = new Dialog(mContext, R.style.MDialogStyle);
                // Neither back nor an outside touch closes it; it stays until the
                // compress-finished message dismisses it.
                compressDialog.setCancelable(false);
                compressDialog.setCanceledOnTouchOutside(false);
                compressDialog.setContentView(layoutView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            // Shown before the worker starts, so the dialog is up before any result can arrive.
            compressDialog.show();
            // 开始压缩图片
            new Thread(new CompressAlbumTask(this, selectedAlbum,
                    maxPicWidth, maxPicHeight, maxPicSize)).start();
            compressflag = true;
        }
        return compressflag;
    }

    protected String getCachePicFolderName() {
        // Creates the cache folder and any missing parents on first use.
        String rootDir = PhotoChooserActivity.CachePicFolder();
        File rootFile = new File(rootDir);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        return rootDir;
    }

    /**
     * Name is "compress", a timestamp, "_", a random number from 0 to 99999 and ".jpg"; the random
     * part makes two names within the same timestamp less likely to match.
     */
    protected String getCompressPicFileName() {
        Random random = new Random();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyyMMddHHmmssssss");
        StringBuilder fileName = new StringBuilder();
        fileName.append("compress")
                .append(sdf.format(new Date()))
                .append("_")
                .append(random.nextInt(100000)).append(".jpg");
        return fileName.toString();
    }

    /**
     * Walks the whole list on every call because no separate selection counter is kept.
     */
    public int getSelectedOrginAlbumCount() {
        ArrayList<AlbumEntity> albumList = mGridView.getDataSource();
        int selectedCount = 0;
        if (albumList != null) {
            for (int i = 0; i < albumList.size(); i++) {
                if (albumList.get(i).select) {
                    selectedCount++;
                }
            }
        }
        return selectedCount;
    }

    /**
     * Paths come from orgin in grid order; the list is empty when nothing is selected or no data
     * is set.
     */
    public ArrayList<String> getSelectedOrginAlbum() {
        ArrayList<String> selectOrginAlbumPath = new ArrayList<String>();
        ArrayList<AlbumEntity> albumList = mGridView.getDataSource();
        if (albumList != null) {
            for (int i = 0; i < albumList.size(); i++) {
                if (albumList.get(i).select) {
                    selectOrginAlbumPath.add(albumList.get(i).orgin);
                }
            }
        }
        return selectOrginAlbumPath;
    }
}
