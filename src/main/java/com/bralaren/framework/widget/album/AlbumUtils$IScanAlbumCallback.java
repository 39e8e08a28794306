/*
 * Callback that receives a scanned image list on the worker thread.
 */
package com.bralaren.framework.widget.album;

import java.util.ArrayList;

public interface AlbumUtils$IScanAlbumCallback {
        void onScanAlbumCallback(ArrayList<AlbumEntity> albumList);
    }
