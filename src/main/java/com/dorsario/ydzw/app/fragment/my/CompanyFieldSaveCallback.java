/*
 * Handles the server's reply after CompanyInfoFragment saves a single company field. The new text
 * is kept from construction and is written into owner.areaItem only once the server accepts it, so
 * a failed save leaves the shown value unchanged. Every outcome ends with gotoSuccessful.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class CompanyFieldSaveCallback extends Callback<Void> {

    final CompanyInfoFragment owner;
    /**
     * The exact text that was sent in the save request; on success it becomes the displayed value.
     */
    private final String value;

    CompanyFieldSaveCallback(CompanyInfoFragment owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onError(Entity<Void> entity) {
        if (entity.getEntityStatus() != -2) {
            owner.showToastMessage(R.string.failed_to_save_field_text);
        }
        owner.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        IParser<Void> parser = entity.getParser();
        String msg = parser.getMessage();

        if (parser.getIsOk()) {
            // This runs only on the OK branch; onError and the rejected branch never touch
            // areaItem.
            owner.areaItem.setValue(value);

            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.success_to_save_field_text);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();
        } else {
            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.failed_to_save_field_text);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();
        }
    }
}
