/*
 * Runs when logout is confirmed: it logs the user out through UserEntity, passing the settings
 * activity, and then finishes that activity.
 */
package com.dorsario.ydzw.app.activity.my;

import android.view.View;

import com.dorsario.ydzw.app.entity.UserEntity;

class LogoutConfirmListener implements View.OnClickListener {

    final LogoutClickListener parentListener;

    LogoutConfirmListener(LogoutClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View v) {
        UserEntity.get().logout(parentListener.activity);
        parentListener.activity.finish();
    }
}
