/*
 * Listener an AlbumView reports to: paths of compressed copies when compression ends, and each
 * selection change with the current selected total.
 */
package com.bralaren.framework.widget.album;

import java.util.ArrayList;

public interface AlbumView$IAlbumCallback {

        public void compressAlbumFinish(ArrayList<String> compressPathes);

        public void checkAlbumChanged(int selected,
                                      AlbumEntity entity,
                                      int totalCount);

    }
