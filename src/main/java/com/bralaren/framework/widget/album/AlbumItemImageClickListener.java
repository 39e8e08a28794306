/*
 * Turns a tap on a cell's thumbnail into a checkbox toggle, so the checkbox's own change listener
 * handles selection either way.
 */
package com.bralaren.framework.widget.album;

import android.view.View;

class AlbumItemImageClickListener implements View.OnClickListener {
    final AlbumItem item;

    AlbumItemImageClickListener(AlbumItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.chkSelect.setChecked(!item.chkSelect.isChecked());
    }
}
