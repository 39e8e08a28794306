/*
 * Turns a tap on a comment row into a reply to that comment's sender, passing the sender's id and
 * name to the comment bar; the tap is ignored when no bar is set.
 */
package com.dorsario.ydzw.app.view.workflow.comment;

import android.view.View;

import com.dorsario.ydzw.app.entity.WorkFlowCommentEntity;

class ReplyCallback implements ListView.IActionCallback {
    final ListView parent;

    ReplyCallback(ListView parent) {
        this.parent = parent;
    }

    @Override
    public void onCommentClicked(View view, WorkFlowCommentEntity item) {
        if (parent.commentBar != null) {
            parent.commentBar.replyComment(item.fuserId, item.fuserName);
        }
    }
}
