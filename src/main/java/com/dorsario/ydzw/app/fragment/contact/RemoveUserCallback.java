/*
 * Handles the reply to removing a user from the department in DeptEditFragment. On success it
 * removes that user from the local users list and refreshes the grid. Every outcome toasts and
 * calls gotoSuccessful.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

import java.util.ArrayList;

class RemoveUserCallback extends Callback<Void> {

        final DeptEditFragment fragment;
        private final UserInfoEntity user;

        RemoveUserCallback(DeptEditFragment fragment, UserInfoEntity user) {
            super();
            this.fragment = fragment;
            this.user = user;
        }

        @Override
        public void onError(Entity<Void> entity) {
            // Status -2 suppresses the toast, but the waiting state is cleared either way.
            if (entity.getEntityStatus() != -2) {
                fragment.showToastMessage(R.string.dept_remove_user_fail);
            }
            fragment.gotoSuccessful();
        }

        @Override
        public void onFinish(Entity<Void> entity) {
            IParser<Void> parser = entity.getParser();
            String message = parser.getMessage();
            if (parser.getIsOk()) {
                if (TextUtils.isEmpty(message)) {
                    message = fragment.getString(R.string.dept_remove_user_succ);
                }
                fragment.showToastMessage(message);
                fragment.gotoSuccessful();
                // The list is created if null, so remove and refreshUsers never see null.
                if (fragment.dept.users == null) {
                fragment.dept.users = new ArrayList<UserInfoEntity>();
            }
                // List.remove(Object) drops the first element equal to user; if none matches, the
                // list is unchanged.
                fragment.dept.users.remove(user);
                fragment.refreshUsers();
            } else {
                if (TextUtils.isEmpty(message)) {
                    message = fragment.getString(R.string.dept_remove_user_fail);
                }
                fragment.showToastMessage(message);
                fragment.gotoSuccessful();
            }
        }

    }
