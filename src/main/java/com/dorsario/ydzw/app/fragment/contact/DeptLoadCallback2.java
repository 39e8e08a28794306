/*
 * Receives a string result. When the parser reports success and the parsed data is non-null, it
 * hands the data to DeptEditFragment.updateHeader; otherwise it toasts an image-upload error.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class DeptLoadCallback2 extends Callback<String> {

    final DeptEditFragment fragment;

    DeptLoadCallback2(DeptEditFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Entity<String> entity) {
        if (entity.getEntityStatus() != -2) {
            fragment.showToastMessage(R.string.err_uploadimg);
        }
        fragment.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<String> entity) {
        IParser<String> parser = entity.getParser();
        String data = entity.getParsedData();
        // Both checks are needed: an OK reply with null data falls to the error branch. Only the
        // failure branches call gotoSuccessful here.
        if (parser.getIsOk() && data != null) {
            fragment.updateHeader(data);
        } else {
            String message = parser.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = fragment.getString(R.string.err_uploadimg);
            }
            fragment.showToastMessage(message);
            fragment.gotoSuccessful();
        }
    }

}
