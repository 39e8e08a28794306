/*
 * Runs when the remove-user dialog is accepted. It reaches DeptEditFragment through the stored
 * DeptUserActionListener and calls removeUser for the user captured when the dialog was shown.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

import com.dorsario.ydzw.app.entity.UserInfoEntity;

class RemoveUserConfirmListener implements View.OnClickListener {

        final DeptUserActionListener callback;
        private final UserInfoEntity user;

        RemoveUserConfirmListener(DeptUserActionListener callback,
                UserInfoEntity user) {
            this.callback = callback;
            this.user = user;
        }

        @Override
        public void onClick(View v) {
            callback.fragment.removeUser(user);
        }

    }
