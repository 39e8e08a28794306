/*
 * Grid adapter view for AlbumView with three stretched columns, no next-page loading and a single
 * view type. Each cell comes from the owning view's getListItem and is linked back to it, so an
 * AlbumView subclass decides which cell class is used.
 */
package com.bralaren.framework.widget.album;

import android.content.Context;
import android.widget.GridView;

import com.bralaren.framework.widget.adapterview.MGridView;
import com.bralaren.framework.widget.layoutview.ILayoutView;

public class AlbumView$AlbumGridView extends MGridView<AlbumEntity> {

        final AlbumView albumView;

        public AlbumView$AlbumGridView(AlbumView albumView, Context context) {
            super(context);
            this.albumView = albumView;
        }

        @Override
        protected boolean enabledLoadNextPage() {
            return false;
        }

        @Override
        protected int getListViewType() {
            return 0;
        }

        @Override
        protected ILayoutView<AlbumEntity> getLayoutView(int position,
                                                         AlbumEntity entity,
                                                         int viewType) {
            // The base AlbumView builds a new AlbumItem on every call.
            AlbumItem gridViewItem = albumView.getListItem(position, entity, viewType);
            gridViewItem.setAlbumView(albumView);
            return gridViewItem;
        }

        @Override
        protected void initializeGridView() {
            // Parent setup runs first so these column settings are applied after it.
            super.initializeGridView();
            setNumColumns(3);
            setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        }
    }
