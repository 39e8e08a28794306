/*
 * Handles the server's reply after UserNameFragment saves a user name. Success shows a toast,
 * calls gotoSuccessful and then goes back through performBackKeyClicked. Failures show a toast and
 * stay on the screen. A -2 status in onError skips only the toast.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class UpdateUserNameCallback extends Callback<Void> {

    final UserNameFragment owner;

    UpdateUserNameCallback(UserNameFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Entity<Void> entity) {
        if (entity.getEntityStatus() != -2) {
            owner.showToastMessage(R.string.failed_to_save_setting);
        }
        owner.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        IParser<Void> parser = entity.getParser();
        String msg = parser.getMessage();

        if (parser.getIsOk()) {
            // The server's message is preferred; the resource text covers a null or empty one.
            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.success_to_save_setting);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();

            owner.performBackKeyClicked();
        } else {
            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.failed_to_save_setting);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();
        }
    }
}
