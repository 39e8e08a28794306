/*
 * Forwards the action bar's comment clicks to the header's commentClicked listener, read at click
 * time; does nothing while it is null.
 */
package com.dorsario.ydzw.app.view.dynamic.comment;

import android.view.View;

class CommentClickListener implements View.OnClickListener {

    final ListHeader header;
    CommentClickListener(ListHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (header.commentClicked != null) {
            header.commentClicked.onClick(v);
        }
    }

}
