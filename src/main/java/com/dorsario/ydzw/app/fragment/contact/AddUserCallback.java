/*
 * Handles the server reply to adding a user to the department shown by DeptEditFragment. It toasts
 * the outcome and, on success, appends the user to the fragment's local department and redraws the
 * member grid. Every path calls gotoSuccessful, so the fragment leaves its waiting state whether
 * the call errors, fails or succeeds.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

import java.util.ArrayList;

class AddUserCallback extends Callback<Void> {

    final DeptEditFragment fragment;
    private final UserInfoEntity user;

    AddUserCallback(DeptEditFragment fragment, UserInfoEntity user) {
        super();
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onError(Entity<Void> entity) {
        // A status of -2 suppresses the toast, but gotoSuccessful still runs below.
        if (entity.getEntityStatus() != -2) {
            fragment.showToastMessage(R.string.dept_add_user_fail);
        }
        fragment.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        IParser<Void> parser = entity.getParser();
        String message = parser.getMessage();
        if (parser.getIsOk()) {
            if (TextUtils.isEmpty(message)) {
                message = fragment.getString(R.string.dept_add_user_succ);
            }
            fragment.showToastMessage(message);
            fragment.gotoSuccessful();
            // A department whose users list is null gets an empty list first, so the add below
            // cannot throw.
            if (fragment.dept.users == null) {
                fragment.dept.users = new ArrayList<UserInfoEntity>();
            }
            fragment.dept.users.add(user);
            fragment.refreshUsers();
        } else {
            if (TextUtils.isEmpty(message)) {
                message = fragment.getString(R.string.dept_add_user_fail);
            }
            fragment.showToastMessage(message);
            fragment.gotoSuccessful();
        }
    }

}
