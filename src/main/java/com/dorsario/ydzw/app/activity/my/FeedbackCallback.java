/*
 * Handles the feedback request's result. It leaves the loading state in every case and shows a
 * toast that prefers the server's message, falling back to string resources.
 */
package com.dorsario.ydzw.app.activity.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class FeedbackCallback extends Callback<Void> {

    final FeedbackActivity activity;

    FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Entity<Void> entity) {
        // No failure toast when the entity status is -2.
        if (entity.getEntityStatus() != -2) {
            activity.showToastMessage(R.string.feedback_failed);
        }
        activity.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        IParser<Void> parser = entity.getParser();
        String message = parser.getMessage();
        activity.gotoSuccessful();
        // Only a success closes the screen; on failure the user stays with their text so they can
        // retry.
        if (parser.getIsOk()) {
            if (TextUtils.isEmpty(message)) {
                message = activity.getString(R.string.feedback_successful);
            }
            activity.showToastMessage(message);
            activity.finish();
        } else {
            if (TextUtils.isEmpty(message)) {
                message = activity.getString(R.string.feedback_failed);
            }
            activity.showToastMessage(message);
        }
    }
}
