/*
 * Opens the zoomed image viewer for one thumbnail of a post, handing over every image URL of the
 * post plus the tapped index so the viewer can start at that picture.
 */
package com.dorsario.ydzw.app.view.dynamic.comment;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.activity.ZoomImageActivity;

class ImageClickListener implements View.OnClickListener {
    final ListHeader header;
    private final String[] urls;
    private final int index;
    ImageClickListener(ListHeader header, String[] urls, int index) {
        this.header = header;
        this.urls = urls;
        this.index = index;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("intent_url", urls);
        intent.putExtra("intent_index", index);
        intent.putExtra("intent_type", 3);
        header.startActivity(ZoomImageActivity.class, intent);
    }

}
