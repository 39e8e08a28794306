/*
 * Handles the reply to praising a report. Both outcomes end the activity's loading state, which
 * needs the header's context to be a LoadingActivity. Success broadcasts a local praise notice and
 * shows no toast; failure toasts the server message or a default error.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.content.Intent;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;

/**
 * 给日报点赞后的回执处理.
 *
 */
class PraiseReportCallback extends Callback<Void> {
    final ListHeader header;

    PraiseReportCallback(ListHeader listHeader) {
        this.header = listHeader;
    }

    @Override
    public void onError(Entity<Void> entity) {
        // No toast for status -2, but loading still ends.
        if (entity.getEntityStatus() != -2) {
            header.showToastMessage(R.string.msg_report_praise_error);
        }

        ((LoadingActivity) header.mContext).gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        ((LoadingActivity) header.mContext).gotoSuccessful();

        IParser<Void> parser = entity.getParser();
        if (parser.getIsOk()) {
            // 点赞成功后发通知
            Intent intent = new Intent();
            intent.setAction("action_workreport_praise");
            Application.get_2().sendLocalBroadcast(intent);
        } else {
            String msg = parser.getMessage();
            // An empty server message falls back to the local praise error text.
            if (TextUtils.isEmpty(msg)) {
                msg = header.getResources().getString(R.string.msg_report_praise_error);
            }

            header.showToastMessage(msg);
        }
    }
}
