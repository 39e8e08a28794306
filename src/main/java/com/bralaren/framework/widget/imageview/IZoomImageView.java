/*
 * Contract for a zoomable view that loads its picture from a URL and reports plain taps.
 */
package com.bralaren.framework.widget.imageview;

import android.view.View;

/**
 * 可缩放的网络图片，实现类是一个View。
 */
public interface IZoomImageView {

    void setImageUrl(String url);

    /**
     * 单击图片（非缩放手势）时回调
     */
    void setOnSingleTapListener(View.OnClickListener listener);
}
