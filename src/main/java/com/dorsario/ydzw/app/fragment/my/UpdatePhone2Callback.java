/*
 * Callback for the request that saves the new phone number. Both outcomes call the fragment's
 * gotoSuccessful, and a toast reports the result, preferring the server's message.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

/**
 * Handles the result of saving the new phone number; on success the phone screen closes.
 */
class UpdatePhone2Callback extends Callback<Void> {

    final UserPhone2Fragment owner;

    UpdatePhone2Callback(UserPhone2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Entity<Void> entity) {
        // Entity status -2 skips the toast; every other error shows updatephone_error.
        if (entity.getEntityStatus() != -2) {
            owner.showToastMessage(R.string.updatephone_error);
        }
        owner.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        IParser<Void> parser = entity.getParser();
        String msg = parser.getMessage();
        // gotoSuccessful runs before the ok check, so it happens on both branches.
        owner.gotoSuccessful();
        if (parser.getIsOk()) {
            // An empty server message falls back to updatephone_succ; then the hosting activity
            // finishes.
            owner.showToastMessage(TextUtils.isEmpty(msg) ? owner.getString(R.string.updatephone_succ) : msg);
            owner.getActivity().finish();
        } else {
            owner.showToastMessage(TextUtils.isEmpty(msg) ? owner.getString(R.string.updatephone_error) : msg);
        }
    }
}
