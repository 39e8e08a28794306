/*
 * Receives the result of uploading a company image, whose parsed payload is the image URL. A
 * usable URL goes to owner.updateLogo, which carries the change on; any other outcome shows a
 * toast and calls gotoSuccessful.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class CompanyImageUploadCallback extends Callback<String> {

    final CompanyInfoFragment owner;

    CompanyImageUploadCallback(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Entity<String> entity) {
        if (entity.getEntityStatus() != -2) {
            owner.showToastMessage(R.string.failed_to_save_image);
        }
        owner.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<String> entity) {
        IParser<String> parser = entity.getParser();
        String imgUrl = entity.getParsedData();

        // Both checks are needed, so an OK status with a null URL is treated as a failure. This
        // branch does not call gotoSuccessful.
        if (parser.getIsOk() && null != imgUrl) {
            owner.updateLogo(imgUrl);
        } else {
            String msg = parser.getMessage();
            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.failed_to_save_image);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();
        }
    }
}
