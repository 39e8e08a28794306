/*
 * Turns a click on a comment into a reply to that comment's author, passing the author's id and
 * name to the owner's comment bar.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.view.View;

import com.dorsario.ydzw.app.entity.WorkReportCommentEntity;

/**
 * 回复某一评论.
 *
 */
class ReplyActionCallback implements ListView$IActionCallback {
    final ListView listView;

    ReplyActionCallback(ListView listview) {
        this.listView = listview;
    }

    @Override
    public void onCommentClicked(View v, WorkReportCommentEntity commentEntity) {
        // Without a comment bar the click does nothing.
        if (listView.commentBar != null) {
            listView.commentBar.replyComment(commentEntity.fuserId, commentEntity.fuserName);
        }
    }
}
