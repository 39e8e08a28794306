/*
 * Receives the result of uploading a user header image, whose parsed payload is the image URL. A
 * usable URL goes to owner.updateHeader, which carries the change on; any other outcome shows a
 * toast and calls gotoSuccessful.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class UserInfoUploadCallback extends Callback<String> {

    final UserInfoFragment owner;

    UserInfoUploadCallback(UserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Entity<String> entity) {
        if (entity.getEntityStatus() != -2) {
            owner.showToastMessage(R.string.failed_to_save_header);
        }
        owner.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<String> entity) {
        IParser<String> parser = entity.getParser();
        String imgUrl = entity.getParsedData();

        // Both checks are needed, so an OK status with a null URL counts as a failure. This branch
        // does not call gotoSuccessful.
        if (parser.getIsOk() && null != imgUrl) {
            owner.updateHeader(imgUrl);
        } else {
            String msg = parser.getMessage();
            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.failed_to_save_header);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();
        }
    }
}
