/*
 * Opens the user name editing screen by adding UserNameFragment with the key "username" to the
 * hosting activity, which is cast to BaseFragmentActivity and must be one.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class UserNameClickListener implements View.OnClickListener{

    final UserInfoFragment fragment;

    UserNameClickListener(UserInfoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((BaseFragmentActivity)fragment.getActivity()).addFragment(UserNameFragment.class, "username");
    }
}
