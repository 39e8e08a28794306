/*
 * Handles the server reply to a header's delete request. The header put the hosting
 * LoadingActivity into its loading state before sending, and both outcomes take it back out of
 * that state. On success the code shows a toast, sends a local broadcast about the deletion and
 * closes the activity. On failure it only shows a toast.
 */
package com.dorsario.ydzw.app.view.workflow.comment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;

class DeleteResultCallback extends Callback<Void> {
    final ListHeader header;

    DeleteResultCallback(ListHeader header) {
        this.header = header;
    }

    @Override
    public void onError(Entity<Void> data) {
        // A status of -2 skips the error toast, but the loading state is still ended.
        if (data.getEntityStatus() != -2) {
            header.showToastMessage(R.string.workflow_delete_error);
        }
        ((LoadingActivity) header.mContext).gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> data) {
        ((LoadingActivity) header.mContext).gotoSuccessful();
        IParser<Void> parser = data.getParser();
        boolean isOk = parser.getIsOk();
        String msg = parser.getMessage();
        if (isOk) {
            // A blank server message falls back to the bundled success text.
            if (TextUtils.isEmpty(msg)) {
                msg = header.getResources().getString(R.string.workflow_delete_success);
            }
            header.showToastMessage(msg);
            // The local broadcast carries only the action string, not the id of the deleted entry.
            Intent boradIntent = new Intent();
            boradIntent.setAction("action_workflow_delete");
            Application.get().sendLocalBroadcast(boradIntent);
            ((Activity) header.mContext).finish();
        } else {
            // A blank server message falls back to the bundled error text.
            if (TextUtils.isEmpty(msg)) {
                msg = header.getResources().getString(R.string.workflow_delete_error);
            }
            header.showToastMessage(msg);
        }
    }
}
