/*
 * Handles the result of a praise request sent from an ActionBar and ends the loading state in
 * every path. Success sends a local broadcast and shows no toast. A failed response shows the
 * server message, or a default error text when the message is empty. An error entity shows the
 * default error unless its status is -2.
 */
package com.dorsario.ydzw.app.view.workreport;

import android.content.Intent;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;

class PraiseCallback extends Callback<Void> {

    final ActionBar actionBar;

    PraiseCallback(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onError(Entity<Void> entity) {
        // -2: request was canceled
        if (entity.getEntityStatus() != -2) {
            actionBar.showToastMessage(R.string.workreport_praise_error);
        }
        ((LoadingActivity) actionBar.mContext).gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        ((LoadingActivity) actionBar.mContext).gotoSuccessful();
        IParser<Void> parser = entity.getParser();
        if (parser.getIsOk()) {
            Intent intent = new Intent();
            intent.setAction("action_workreport_praise");
            Application app = ((Application) Application.get());
            // This callback does not change the bar's count itself; the broadcast is its only
            // effect on success.
            app.sendLocalBroadcast(intent);
        } else {
            String message = parser.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = actionBar.getResources().getString(R.string.workreport_praise_error);
            }
            actionBar.showToastMessage(message);
        }
    }

}
