/*
 * Handles the server's reply after UserEmailFragment saves an email address. Success shows a
 * toast, calls gotoSuccessful and then goes back with performBackKeyClicked. Failures show a toast
 * and keep the screen open. A -2 status in onError skips only the toast.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class UpdateEmailCallback extends Callback<Void> {

    final UserEmailFragment owner;

    UpdateEmailCallback(UserEmailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Entity<Void> entity) {
        if (entity.getEntityStatus() != -2) {
            owner.showToastMessage(R.string.failed_to_save_email);
        }
        owner.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        IParser<Void> parser = entity.getParser();
        String msg = parser.getMessage();

        if (parser.getIsOk()) {
            // The server's message is preferred; the resource text replaces a null or empty one.
            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.success_to_save_email);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();

            owner.performBackKeyClicked();
        } else {
            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.failed_to_save_email);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();
        }
    }
}
