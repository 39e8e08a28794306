/*
 * Pushes ChgPwdFragment onto the hosting activity under the tag "chgpwd". The cast requires the
 * host to be a BaseFragmentActivity; any other host throws ClassCastException.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class OpenChangePasswordListener implements View.OnClickListener {

    final UserInfoFragment owner;

    OpenChangePasswordListener(UserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        BaseFragmentActivity activity = (BaseFragmentActivity) owner.getActivity();
        activity.addFragment(ChgPwdFragment.class, "chgpwd");
    }
}
