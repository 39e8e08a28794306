/*
 * Grid adapter view for BucketView with two stretched columns, no next-page loading and one view
 * type. Each cell comes from the owning view's getListItem and gets a link back to it, so a
 * BucketView subclass can supply its own cell class.
 */
package com.bralaren.framework.widget.album;

import android.content.Context;
import android.widget.GridView;

import com.bralaren.framework.widget.adapterview.MGridView;
import com.bralaren.framework.widget.layoutview.ILayoutView;

public class BucketView$BucketGridView extends MGridView<BucketEntity> {

        final BucketView bucketView;

        public BucketView$BucketGridView(BucketView bucketView, Context context) {
            super(context);
            this.bucketView = bucketView;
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
        protected ILayoutView<BucketEntity> getLayoutView(int position,
                                                          BucketEntity entity,
                                                          int viewType) {
            // The base BucketView builds a new BucketItem on every call.
            BucketItem gridViewItem = bucketView.getListItem(position, entity, viewType);
            gridViewItem.setBucketView(bucketView);
            return gridViewItem;
        }

        @Override
        protected void initializeGridView() {
            // Parent setup runs first so these column settings are applied after it.
            super.initializeGridView();
            setNumColumns(2);
            setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        }
    }
