/*
 * Single-tap listener for the zoomable image layout; any tap finishes the ZoomImageActivity it was
 * created with.
 */
package com.dorsario.ydzw.activity;

import android.view.View;

class ZoomImageCloseListener implements View.OnClickListener {

    final ZoomImageActivity zoomImageActivity;

    ZoomImageCloseListener(ZoomImageActivity zoomImageActivity) {
        this.zoomImageActivity = zoomImageActivity;
    }

    @Override
    public void onClick(View v) {
        zoomImageActivity.finish();
    }
}
