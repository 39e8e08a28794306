/*
 * Grid cell for one gallery bucket, showing a square thumbnail of the bucket's icon image, its
 * name and its picture count. Taps on the thumbnail and on the whole cell each go to a package
 * listener that holds this cell. setBucketView links the cell to its owning view.
 */
package com.bralaren.framework.widget.album;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bralaren.framework.R;
import com.bralaren.framework.widget.base.MImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;

/**
 * 相册项
 */
public class BucketItem extends MRelativeLayout<BucketEntity> {

    protected MImageView imgThumb;
    protected TextView tvName;
    protected TextView tvCount;

    protected BucketView mBucketView;

    public BucketItem(Context context) {
        super(context);
    }

    public BucketItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.widget_bucket_griditem;
    }

    @Override
    protected void onFindView() {
        this.imgThumb = (MImageView) findViewById(android.R.id.icon);
        this.tvName = (TextView) findViewById(android.R.id.title);
        this.tvCount = (TextView) findViewById(android.R.id.content);
        // A ratio of 1.0 asks for a square thumbnail.
        imgThumb.setAspectRatio(1.0f);
    }

    @Override
    protected void onBindListener() {
        imgThumb.setOnClickListener(new BucketImageClickListener(this));
        this.setOnClickListener(new BucketItemClickListener(this));
    }

    @Override
    protected void onApplyData() {
        // icon is the MediaStore id of the bucket's newest image, so the thumbnail loads the same
        // way as in an album cell.
        ImageFetcher.get().loadImage(imgThumb, mDataItem.icon,
                getLoadingResId(), getLoadErrResId(), true, null);
        tvName.setText(mDataItem.name);
        // Example: a count of 12 shows "共12张", meaning 12 pictures in total.
        tvCount.setText("共" + mDataItem.count + "张");
    }

    protected int getLoadingResId() {
        return R.drawable.default_loading;
    }

    protected int getLoadErrResId() {
        return R.drawable.default_error;
    }

    @Override
    public void onApplyTheme(String themeName) {

    }

    /**
     * The owning grid view calls this each time it builds a cell.
     */
    public void setBucketView(BucketView bucketView) {
        this.mBucketView = bucketView;
    }

}
