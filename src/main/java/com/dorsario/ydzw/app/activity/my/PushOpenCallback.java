/*
 * Handles the server's answer to a push on/off request, which is sent only after the push service
 * step has succeeded. Each path first hides the push spinner with message 1. On success the toggle
 * state becomes the saved preference; on an error or a not-ok reply a toast is shown and the
 * toggle is set to the opposite of the requested state.
 */
package com.dorsario.ydzw.app.activity.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.Preference;

class PushOpenCallback extends Callback<Void> {

    final SetActivity activity;

    /**
     * The state that was requested when the request was sent, so messages and rollback use it even
     * if the toggle changes in the meantime.
     */
    private final boolean checked;

    PushOpenCallback(SetActivity activity, boolean open) {
        this.activity = activity;
        this.checked = open;
    }

    @Override
    public void onError(Entity<Void> entity) {
        activity.handler.sendEmptyMessage(1);
        // No toast when the entity status is -2, but the toggle is still rolled back.
        if (entity.getEntityStatus() != -2) {
            activity.showToastMessage(
                    checked ? R.string.push_open_failed :
                            R.string.push_close_failed);
        }
        activity.pushToggle.setChecked(!checked);
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        activity.handler.sendEmptyMessage(1);
        IParser<Void> parser = entity.getParser();
        String message = parser.getMessage();
        if (parser.getIsOk()) {
            if (TextUtils.isEmpty(message)) {
                message = activity.getString(
                        checked ? R.string.push_open_successful :
                                R.string.push_close_successful);
            }
            activity.showToastMessage(message);
            Preference.setPushOpened(activity.pushToggle.isChecked());
        } else {
            if (!TextUtils.isEmpty(message)) {
                activity.showToastMessage(message);
            } else {
                activity.showToastMessage(
                        checked ? R.string.push_open_failed :
                                R.string.push_close_failed);
            }
            activity.pushToggle.setChecked(!checked);
        }
    }
}
