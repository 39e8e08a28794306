/*
 * Handles the reply to a name update for the user info fragment. On success the stored name string
 * is written as it is into the fragment's birthItem row. Toasts use the updatebirth success and
 * error strings when the server sends no message, and every outcome ends with gotoSuccessful.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class NameUpdateCallback extends Callback<Void>{

    final UserInfoFragment fragment;
    private final String name;

    NameUpdateCallback(UserInfoFragment fragment, String name){
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public void onError(Entity<Void> callbackEntiy) {
        // Status -2 is not toasted here, since the model callback proxies already show a
        // network-error message for it.
        if(callbackEntiy.getEntityStatus() != -2){
            fragment.showToastMessage(R.string.updatebirth_error);
        }
        fragment.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> callbackEntiy) {
        IParser<Void> iParser = callbackEntiy.getParser();
        String message = iParser.getMessage();
        // Only a reply the parser marks ok changes the row; in both branches a non-empty server
        // message replaces the local default.
        if(iParser.getIsOk()){
            fragment.birthItem.setValue(name);
            if(TextUtils.isEmpty(message)){
                message = fragment.getString(R.string.updatebirth_succ);
            }
            fragment.showToastMessage(message);
            fragment.gotoSuccessful();
        }else{
            if(TextUtils.isEmpty(message)){
                message = fragment.getString(R.string.updatebirth_error);
            }
            fragment.showToastMessage(message);
            fragment.gotoSuccessful();
        }
    }
}
