/*
 * Opens the email editor by adding UserEmailFragment to the host activity with tag "useremail".
 * The cast requires the host to be a BaseFragmentActivity; otherwise it throws ClassCastException.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class UserEmailClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    UserEmailClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((BaseFragmentActivity) fragment.getActivity()).addFragment(
                UserEmailFragment.class,
                "useremail"
        );
    }
}
