/*
 * MImageView subclass whose setImageUrl hands the URL, the loading and error drawables and an
 * optional process callback to the shared ImageFetcher. Each constructor runs initializeImageView
 * after the superclass constructor has finished, so the default drawables are in place before any
 * load.
 */
package com.bralaren.framework.widget.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bralaren.framework.R;
import com.bralaren.framework.cache.image.ImageFetcher;
import com.bralaren.framework.cache.image.ImageWorker;
import com.bralaren.framework.widget.base.MImageView;

/**
 * 网络图片控件：{@link #setImageUrl(String)} 通过 {@link ImageFetcher} 下载并缓存图片，
 * 下载中显示加载图，失败或地址为空时显示错误图。
 */
public class MThumbImageView extends MImageView {

    protected String mImageUrl;
    protected int mLoadingResID;
    protected int mLoadErrResID;
    protected ImageWorker.ProcessCallback mProcessCallback;

    public MThumbImageView(Context context) {
        super(context);
        initializeImageView();
    }

    public MThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeImageView();
    }

    public MThumbImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeImageView();
    }

    /**
     * 设置默认的加载图和错误图，子类在此追加初始化。
     */
    protected void initializeImageView() {
        mLoadingResID = R.drawable.default_loading;
        mLoadErrResID = R.drawable.default_error;
    }

    public void setImageUrl(String url) {
        mImageUrl = url;
        // An empty string is passed as null, so "" and null behave alike. The drawables and
        // callback are read at this moment, so their setters must be called before setImageUrl to
        // affect this load.
        ImageFetcher.get().loadImage(this, TextUtils.isEmpty(url) ? null : url,
                mLoadingResID, mLoadErrResID, true, mProcessCallback);
    }

    public void setLoadingResID(int resId) {
        mLoadingResID = resId;
    }

    public void setLoadErrResID(int resId) {
        mLoadErrResID = resId;
    }

    public void setProcessCallbackListener(ImageWorker.ProcessCallback callback) {
        mProcessCallback = callback;
    }
}
