/*
 * Forwards a click on the comment area to whatever listener the header currently holds, and does
 * nothing when none is set.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.view.View;

/**
 * 日报评论区域点击事件.
 *
 */
class CommentClickListener implements View.OnClickListener {
    final ListHeader header;

    CommentClickListener(ListHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (header.commentClickListener != null) {
            header.commentClickListener.onClick(v);
        }
    }
}
