/*
 * Routes the header action bar's buttons. Comment clicks go to whatever listener the header was
 * given, and delete clicks first open a confirmation dialog whose confirm button makes the header
 * delete the entry.
 */
package com.dorsario.ydzw.app.view.workflow.comment;

import android.view.View;

import com.dorsario.ydzw.app.entity.WorkFlowEntity;
import com.dorsario.ydzw.app.view.workflow.ActionBar;
import com.dorsario.ydzw.utils.DialogUtils;

class HeaderActionCallback implements ActionBar.IActionCallback {
    final ListHeader header;

    HeaderActionCallback(ListHeader header) {
        this.header = header;
    }

    @Override
    public void onCommentClicked(View commentView, WorkFlowEntity entity) {
        // When no listener has been set, the comment button does nothing.
        if (header.commentClickListener != null) {
            header.commentClickListener.onClick(commentView);
        }
    }

    @Override
    public void onDeleteClicked(View deleteView, WorkFlowEntity entity) {
        DialogUtils.showConfirmDialog(header.mContext, "确定要删除工作圈吗？", new DeleteConfirmListener(this));
    }



}
