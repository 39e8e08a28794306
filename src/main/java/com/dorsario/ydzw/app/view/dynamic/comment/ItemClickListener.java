/*
 * Passes a tap on a comment's text to the item's action callback together with that comment;
 * ignored when no callback is set.
 */
package com.dorsario.ydzw.app.view.dynamic.comment;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final ListItem item;
    ItemClickListener(ListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.actionCallback != null) {
            item.actionCallback.onCommentClicked(v, item.mDataItem);
        }
    }

}
