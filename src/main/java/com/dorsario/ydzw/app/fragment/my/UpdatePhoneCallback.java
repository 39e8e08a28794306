/*
 * Handles the reply to saving a new phone number in UserPhoneFragment. Acceptance calls
 * sendVerificationCode and does not call gotoSuccessful here. Rejections and errors show a toast
 * and call gotoSuccessful.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class UpdatePhoneCallback extends Callback<Void> {

    final UserPhoneFragment owner;

    UpdatePhoneCallback(UserPhoneFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Entity<Void> entity) {
        if (entity.getEntityStatus() != -2) {
            owner.showToastMessage(R.string.failed_to_save_phone);
        }
        owner.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        IParser<Void> parser = entity.getParser();

        if (parser.getIsOk()) {
            owner.sendVerificationCode();
        } else {
            // The message is read only on failure; the resource text replaces a null or empty one.
            String msg = parser.getMessage();
            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.failed_to_save_phone);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();
        }
    }
}
