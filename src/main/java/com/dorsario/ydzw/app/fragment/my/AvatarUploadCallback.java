/*
 * Handles the server reply to an avatar upload for the user info fragment. Only the server's ok
 * flag updates the header row, using StringUtils.getImage on the local path that was kept from
 * construction. Every path, whether error, rejection or success, ends by calling gotoSuccessful on
 * the fragment.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.utils.StringUtils;

class  AvatarUploadCallback extends Callback<Void>{

    final UserInfoFragment fragment;
    private final String imagePath;

    AvatarUploadCallback(UserInfoFragment fragment, String imagePath){
        this.fragment = fragment;
        this.imagePath = imagePath;
    }

    @Override
    public void onError(Entity<Void> callbackEntiy) {
        // Status -2 is left out here because the model callback proxies already show a
        // network-error toast for it, so the user is not toasted twice.
        if(callbackEntiy.getEntityStatus() != -2){
            fragment.showToastMessage(R.string.avatar_update_failed);
        }
        fragment.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> callbackEntiy) {
        // When the server sends a non-empty message, that message is shown in place of the local
        // default text, in both the success and failure branches.
        IParser<Void> iParser = callbackEntiy.getParser();
        String message = iParser.getMessage();
        if(iParser.getIsOk()){
            fragment.headerView.setValue(StringUtils.getImage(imagePath));
            if(TextUtils.isEmpty(message)){
                message = fragment.getString(R.string.avatar_update_successful);
            }
            fragment.showToastMessage(message);
            fragment.gotoSuccessful();
        }else{
            if(TextUtils.isEmpty(message)){
                message = fragment.getString(R.string.avatar_update_failed);
            }
            fragment.showToastMessage(message);
            fragment.gotoSuccessful();
        }
    }
}
