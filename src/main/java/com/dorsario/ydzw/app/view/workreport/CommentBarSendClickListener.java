package com.dorsario.ydzw.app.view.workreport;

import android.view.View;

/**
 * Turns a tap on the send button into CommentBar.sendComment, which checks and sends the typed
 * comment.
 */
class CommentBarSendClickListener implements View.OnClickListener {

    final CommentBar commentBar;

    CommentBarSendClickListener(CommentBar commentBar) {
        this.commentBar = commentBar;
    }

    @Override
    public void onClick(View v) {
        commentBar.sendComment();
    }

}
