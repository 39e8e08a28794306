/*
 * Starts UserPhoneActivity as a separate activity when the phone item is tapped, whereas the email
 * item adds its editor as a fragment.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

import com.dorsario.ydzw.app.activity.my.UserPhoneActivity;

class UserPhoneClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    UserPhoneClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(UserPhoneActivity.class);
    }
}
