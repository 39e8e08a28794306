/*
 * Runs once the delete dialog is confirmed, reaching the header through the confirming listener
 * and asking it to delete the report.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.view.View;

/**
 * 删除操作确认后的执行事件.
 *
 */
class DeleteConfirmedClickListener implements View.OnClickListener {
    final DeleteConfirmClickListener deleteListener;

    DeleteConfirmedClickListener(DeleteConfirmClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(View v) {
        deleteListener.header.deleteWorkReport();
    }
}
