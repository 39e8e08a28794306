/*
 * Forwards a tap on a comment row's text to the row's action callback, together with that row's
 * comment. Nothing happens when no callback is set.
 */
package com.dorsario.ydzw.app.view.workflow.comment;

import android.view.View;

class ItemCommentClickListener implements View.OnClickListener {
    final ListItem item;

    ItemCommentClickListener(ListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.actionCallback != null) {
            item.actionCallback.onCommentClicked(v, item.mDataItem);
        }

    }
}
