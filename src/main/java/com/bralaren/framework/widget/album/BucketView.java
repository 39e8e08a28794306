/*
 * Grid of gallery buckets. Applying data starts a forced rescan through AlbumUtils. The sorted
 * bucket list comes back on a worker thread, is forwarded to the handler and becomes the grid's
 * data source. An optional bucket callback is kept through setBucketCallback.
 */
package com.bralaren.framework.widget.album;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.bralaren.framework.widget.MLoadingLayout;

import java.util.ArrayList;

/**
 * 相册视图
 */
public class BucketView extends MLoadingLayout {

    /**
     * 加载完成
     */
    protected static final int HANLDER_WHAT_LOADFINISH = 0;

    /**
     * Stays null until setBucketCallback is called.
     */
    protected BucketView$IBucketCallback mBucketCallback;

    protected BucketView$BucketGridView mGridView;

    public BucketView(Context context) {
        super(context);
    }

    public BucketView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Bound to the looper of the constructing thread; load-finished messages carry the sorted list
     * from BucketListTask.
     */
    protected Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case HANLDER_WHAT_LOADFINISH:
                    mGridView.setDataSource((ArrayList<BucketEntity>) msg.obj);
                    mGridView.onRefreshComplete();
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
        // Each data apply rescans the gallery, so pictures added since the last scan show.
        loadBucket();
    }

    @Override
    protected View getLayoutView() {
        mGridView = new BucketView$BucketGridView(this, mContext);
        return mGridView;
    }

    /**
     * Override point for a custom cell class; the base ignores the arguments.
     */
    protected BucketItem getListItem(int position,
                                     BucketEntity entity,
                                     int viewType) {
        return new BucketItem(mContext);
    }

    public void setBucketCallback(BucketView$IBucketCallback callback) {
        mBucketCallback = callback;
    }


    protected void loadBucket() {
        // Passing true forces a MediaStore scan on each load, which also replaces the map that
        // AlbumView reads.
        AlbumUtils.get().getBucketList(new BucketScanForwarder(this), true);
    }

}
