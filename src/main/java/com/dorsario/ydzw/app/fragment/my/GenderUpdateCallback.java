/*
 * Handles the server reply to a gender change for the user info fragment. On success the gender
 * row shows StringUtils.getGenderDesc of the gender value kept from construction. A toast with the
 * server message, or a local default, follows, and gotoSuccessful is called after an error, a
 * rejection or a success.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.utils.StringUtils;

class GenderUpdateCallback extends Callback<Void>{

    final UserInfoFragment fragment;
    private final String gender;

    GenderUpdateCallback(UserInfoFragment fragment, String gender){
        this.fragment = fragment;
        this.gender = gender;
    }

    @Override
    public void onError(Entity<Void> callbackEntiy) {
        // Skips status -2 because the model callback proxies toast network errors themselves; any
        // other error status shows the gender failure text.
        if(callbackEntiy.getEntityStatus() != -2){
            fragment.showToastMessage(R.string.gender_update_failed);
        }
        fragment.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> callbackEntiy) {
        IParser<Void> iParser = callbackEntiy.getParser();
        String message = iParser.getMessage();
        // The row is updated only when the parser reports ok, so a rejected change leaves the old
        // gender showing; an empty server message falls back to the local string.
        if(iParser.getIsOk()){
            fragment.genderItem.setValue(StringUtils.getGenderDesc(gender));
            if(TextUtils.isEmpty(message)){
                message = fragment.getString(R.string.gender_update_successful);
            }
            fragment.showToastMessage(message);
            fragment.gotoSuccessful();
        }else{
            if(TextUtils.isEmpty(message)){
                message = fragment.getString(R.string.gender_update_failed);
            }
            fragment.showToastMessage(message);
            fragment.gotoSuccessful();
        }
    }
}
