/*
 * Moves an album scan result from the worker thread to the album view's handler as a load-finished
 * message delivered 100 ms later.
 */
package com.bralaren.framework.widget.album;

import android.os.Message;

import java.util.ArrayList;

class AlbumScanForwarder implements AlbumUtils$IScanAlbumCallback {
    final AlbumView view;

    AlbumScanForwarder(AlbumView view) {
        this.view = view;
    }

    @Override
    public void onScanAlbumCallback(ArrayList<AlbumEntity> albumList) {
        // obtainMessage takes a pooled message that is already targeted at this handler.
        Message msg = view.mHandler.obtainMessage();
        msg.what = AlbumView.HANLDER_WHAT_LOADFINISH;
        msg.obj = albumList;
        view.mHandler.sendMessageDelayed(msg, 100);
    }
}
