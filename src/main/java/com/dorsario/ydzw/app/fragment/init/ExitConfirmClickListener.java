/*
 * Runs when the exit confirmation is accepted: logs the user out through UserEntity, then finishes
 * the activity hosting InitFragment, reached through the owning InitExitClickListener.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;

import com.dorsario.ydzw.app.entity.UserEntity;

class ExitConfirmClickListener implements View.OnClickListener {

    final InitExitClickListener owner;

    ExitConfirmClickListener(InitExitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        UserEntity.get().logout(owner.fragment.getActivity());

        //关闭整个activity
        owner.fragment.getActivity().finish();
    }
}
