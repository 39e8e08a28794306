/*
 * Handles the load of user details for UserInfoFragment. On success it calls owner.showUserInfo to
 * render them; on an error or a rejection it shows a toast. Both outcomes end with gotoSuccessful.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

class UserInfoLoadCallback extends Callback<UserInfoEntity> {

    final UserInfoFragment owner;

    UserInfoLoadCallback(UserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Entity<UserInfoEntity> entity) {
        if (entity.getEntityStatus() != -2) {
            owner.showToastMessage(R.string.failed_to_load_user_info);
        }
        owner.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<UserInfoEntity> entity) {
        IParser<UserInfoEntity> parser = entity.getParser();

        if (parser.getIsOk()) {
            // The parsed UserInfoEntity is not passed along, so showUserInfo takes its data from
            // somewhere other than this call.
            owner.showUserInfo();
            owner.gotoSuccessful();
        } else {
            String msg = parser.getMessage();
            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.failed_to_load_user_info);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();
        }
    }
}
