/*
 * Turns a tap on a comment into a reply to that comment's sender through the comment bar, doing
 * nothing while no comment bar is set.
 */
package com.dorsario.ydzw.app.view.dynamic.comment;

import android.view.View;

import com.dorsario.ydzw.app.entity.DynamicCommentEntity;

class ReplyActionCallback implements ListView.IActionCallback {

    final ListView view;
    ReplyActionCallback(ListView view) {
        this.view = view;
    }

    @Override
    public void onCommentClicked(View v, DynamicCommentEntity comment) {
        if (view.commentBar != null) {
            view.commentBar.replyComment(comment.fuserId, comment.fuserName);
        }
    }

}
