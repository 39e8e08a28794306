/*
 * Header comment button handler: a tap asks the list's comment bar to start a new comment on the
 * entry.
 */
package com.dorsario.ydzw.app.view.workflow.comment;

import android.view.View;

/**
 * 发布评论点击事件监听器
 */
class PublishClickListener implements View.OnClickListener {
    final ListView parent;

    PublishClickListener(ListView parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.commentBar.publishComment();
    }

}
