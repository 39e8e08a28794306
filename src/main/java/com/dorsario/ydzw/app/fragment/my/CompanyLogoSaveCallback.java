/*
 * Handles the server's reply to storing a new company logo URL for CompanyInfoFragment. Only when
 * the server accepts does owner.logoView show the new image, built from imageUrl through
 * StringUtils.getImage. Every outcome shows a toast and ends with gotoSuccessful.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.utils.StringUtils;

class CompanyLogoSaveCallback extends Callback<Void> {

    final CompanyInfoFragment owner;
    /**
     * The raw URL as received at construction; StringUtils.getImage is applied only when it is
     * displayed on success.
     */
    private final String imageUrl;

    CompanyLogoSaveCallback(CompanyInfoFragment owner, String imageUrl) {
        this.owner = owner;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onError(Entity<Void> entity) {
        if (entity.getEntityStatus() != -2) {
            owner.showToastMessage(R.string.failed_to_save_image);
        }
        owner.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        IParser<Void> parser = entity.getParser();
        String msg = parser.getMessage();

        if (parser.getIsOk()) {
            owner.logoView.setValue(StringUtils.getImage(imageUrl));
            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.success_to_save_image);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();
        } else {
            // On failure the old image stays in logoView, and only the message is shown.
            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.failed_to_save_image);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();
        }
    }
}
