/*
 * Performs the confirmed logout through UserEntity with the fragment's activity. Logout runs
 * first, and that activity is finished afterwards.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

import com.dorsario.ydzw.app.entity.UserEntity;

class LogoutConfirmListener implements View.OnClickListener {

    final LogoutClickListener owner;

    LogoutConfirmListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        UserEntity.get().logout(owner.owner.getActivity());
        owner.owner.getActivity().finish();
    }
}
