/*
 * Answers a delete click by showing a confirmation dialog; only the dialog's confirm listener,
 * which holds this object, goes on to delete the report.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.view.View;

import com.dorsario.ydzw.utils.DialogUtils;

/**
 * 删除确认信息点击事件.
 *
 */
class DeleteConfirmClickListener implements View.OnClickListener {
    final ListHeader header;

    DeleteConfirmClickListener(ListHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showConfirmDialog(header.mContext, "确定要删除日报吗？",
                new DeleteConfirmedClickListener(this));
    }
}
