/*
 * Sends a click on the header's comment area to the owner's comment bar to start a new comment;
 * the bar must already be set.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.view.View;

/**
 * 点击发表评论时的执行事件.
 *
 */
class PublishCommentClickListener implements View.OnClickListener {
    final ListView listView;

    PublishCommentClickListener(ListView listview) {
        listView = listview;
    }

    @Override
    public void onClick(View v) {
        listView.commentBar.publishComment();
    }
}
