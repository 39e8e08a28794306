/*
 * Keeps an album cell's checkbox and its AlbumEntity.select in step, asking the album view before
 * allowing a new selection.
 */
package com.bralaren.framework.widget.album;

import android.widget.CompoundButton;

class AlbumItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AlbumItem item;

    AlbumItemCheckListener(AlbumItem item) {
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AlbumEntity entity = item.mDataItem;
        // A recycled cell being given its item's stored state is not a change.
        if (entity == null || entity.select == isChecked) {
            return;
        }
        // Past the limit the box is unchecked again; that second callback sees select already
        // false and returns early.
        if (isChecked && !item.mAlbumView.canSelectMoreItem()) {
            buttonView.setChecked(false);
            return;
        }
        entity.select = isChecked;
        item.mAlbumView.onCheckAlbumChanged(isChecked ? 1 : 0, entity);
    }
}
