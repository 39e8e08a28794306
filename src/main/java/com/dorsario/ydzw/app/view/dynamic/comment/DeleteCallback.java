/*
 * Handles the server reply to deleting a post. Both outcomes first leave the loading state, then
 * show the server's message or a default text. On success it also broadcasts a local delete action
 * and closes the hosting activity.
 */
package com.dorsario.ydzw.app.view.dynamic.comment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;

class DeleteCallback extends Callback<Void> {
    final ListHeader header;
    DeleteCallback(ListHeader header) {
        this.header = header;
    }
    @Override
    public void onFinish(Entity<Void> entity) {
        ((LoadingActivity) header.mContext).gotoSuccessful();
        IParser<Void> parser = entity.getParser();
        String message = parser.getMessage();

        if (parser.getIsOk()) {
            // An empty server message falls back to the localized success string.
            String toastMessage = TextUtils.isEmpty(message) ? header.getResources().getString(R.string.dynamic_delete_success) : message;
            header.showToastMessage(toastMessage);

            Intent intent = new Intent();
            // Sent as a local broadcast so receivers registered for this action learn of the
            // deletion before the activity finishes.
            intent.setAction("action_dynamic_delete");
            Application.get().sendLocalBroadcast(intent);

            ((Activity) header.mContext).finish();
        } else {
            String toastMessage = TextUtils.isEmpty(message) ? header.getResources().getString(R.string.dynamic_delete_failed) : message;
            header.showToastMessage(toastMessage);
        }
    }

    @Override
    public void onError(Entity<Void> entity) {
        // A status of -2 skips the failure toast; the loading state is cleared either way.
        if (entity.getEntityStatus() != -2) {
            header.showToastMessage(R.string.dynamic_delete_failed);
        }
        ((LoadingActivity) header.mContext).gotoSuccessful();
    }

}
