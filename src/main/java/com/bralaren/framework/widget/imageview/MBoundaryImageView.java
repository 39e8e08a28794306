/*
 * Layers a full-size MThumbImageView under an optional centred progress view and registers itself
 * as that image view's process callback. As a result, setImageUrl leads to onProcessStart,
 * onProcessProgress and onProcessFinish here. Start resets the bar and text to 0% and shows the
 * view, progress updates them, and finish hides the view again.
 */
package com.bralaren.framework.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralaren.framework.cache.image.ImageWorker;

/**
 * 带下载进度的网络图片：图片铺满控件，下载时在中间显示 {@link #addProgressView} 加入的进度视图。
 */
public class MBoundaryImageView extends RelativeLayout implements ImageWorker.ProcessCallback {

    protected MThumbImageView mImageView;
    protected View mProgressView;
    protected ProgressBar mProgressBar;
    protected TextView mProgressText;

    public MBoundaryImageView(Context context) {
        super(context);
        initializeView(context);
    }

    public MBoundaryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public MBoundaryImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context);
    }

    protected void initializeView(Context context) {
        mImageView = new MThumbImageView(context);
        mImageView.setProcessCallbackListener(this);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param view        进度视图，居中显示，下载时可见
     * @param progressBar 进度条，进度为百分比
     * @param text        百分比文字
     */
    public void addProgressView(View view, ProgressBar progressBar, TextView text) {
        // Calling this again replaces the previous progress view. The bar and text are kept as
        // given and may each be null.
        if (mProgressView != null) {
            removeView(mProgressView);
        }
        mProgressView = view;
        mProgressBar = progressBar;
        mProgressText = text;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(view, params);
        view.setVisibility(GONE);
    }

    public void setImageUrl(String url) {
        mImageView.setImageUrl(url);
    }

    @Override
    public void onProcessStart(Object data) {
        if (mProgressView != null) {
            // A total of -1 makes the percent 0, so a reused view does not show the previous
            // download's figure.
            onProcessProgress(data, 0, -1);
            mProgressView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onProcessProgress(Object data, long current, long total) {
        // The multiplication happens in long before the cast, so large sizes do not overflow.
        // Current 512 of total 2048 gives 25, and a total of 0 or less gives 0.
        int percent = total > 0 ? (int) (current * 100 / total) : 0;
        if (mProgressBar != null) {
            mProgressBar.setProgress(percent);
        }
        if (mProgressText != null) {
            mProgressText.setText(percent + "%");
        }
    }

    @Override
    public void onProcessFinish(Object data, Bitmap bitmap) {
        if (mProgressView != null) {
            // The view is hidden whether or not a bitmap arrived.
            mProgressView.setVisibility(GONE);
        }
    }
}
