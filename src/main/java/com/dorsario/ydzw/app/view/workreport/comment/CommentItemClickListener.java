/*
 * Passes a click on a comment item to the item's action callback, along with that item's comment
 * data, but only when a callback is set.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.view.View;

/**
 * 评论项点击事件.
 *
 */
class CommentItemClickListener implements View.OnClickListener {
    final ListItem item;

    CommentItemClickListener(ListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.actionCallback != null) {
            item.actionCallback.onCommentClicked(v, item.mDataItem);
        }
    }
}
