/*
 * Handles the server reply to deleting a report. Both outcomes end the activity's loading state,
 * which needs the header's context to be a LoadingActivity. Success toasts the server message or a
 * default, broadcasts a local delete notice and finishes the activity. Failure toasts the server
 * message or a default error.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;

/**
 * 删除日报执行后的回执处理.
 *
 */
class DeleteReportCallback extends Callback<Void> {
    final ListHeader header;

    DeleteReportCallback(ListHeader listHeader) {
        this.header = listHeader;
    }

    @Override
    public void onError(Entity<Void> entity) {
        // Status -2 gets no toast, but the loading state still ends.
        if (entity.getEntityStatus() != -2) {
            header.showToastMessage(R.string.msg_report_delete_error);
        }

        ((LoadingActivity) header.mContext).gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        ((LoadingActivity) header.mContext).gotoSuccessful();

        IParser<Void> parser = entity.getParser();
        String msg = parser.getMessage();
        if (parser.getIsOk()) {
            // In both branches an empty server message falls back to the local text.
            if (TextUtils.isEmpty(msg)) {
                msg = header.getResources().getString(R.string.msg_report_delete_success);
            }

            header.showToastMessage(msg);

            Intent intent = new Intent();
            // The broadcast goes out before the activity finishes, so listeners of this action
            // learn of the deletion.
            intent.setAction("action_workreport_delete");
            Application.get_2().sendLocalBroadcast(intent);

            ((Activity)header.mContext).finish();
        } else {
            if (TextUtils.isEmpty(msg)) {
                msg = header.getResources().getString(R.string.msg_report_delete_error);
            }

            header.showToastMessage(msg);
        }
    }
}
