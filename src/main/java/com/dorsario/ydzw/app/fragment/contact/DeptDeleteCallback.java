/*
 * Handles the reply to deleting the department being edited, choosing store or plain-department
 * wording from dept.isStore for every fallback message. On success it toasts, clears the waiting
 * state, broadcasts "action_dept_remove" locally and finishes the host activity. On a failed reply
 * or an error it only toasts and clears the waiting state.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.content.Intent;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;

class DeptDeleteCallback extends Callback<Void> {

    final DeptEditFragment fragment;

    DeptDeleteCallback(DeptEditFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Entity<Void> entity) {
        // Status -2 skips the toast; gotoSuccessful runs regardless.
        if (entity.getEntityStatus() != -2) {
            String message = fragment.dept.isStore() ? fragment.getString(R.string.dept_store_delete_fail)
                    : fragment.getString(R.string.dept_delete_fail);
            fragment.showToastMessage(message);
        }
        fragment.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        IParser<Void> parser = entity.getParser();
        String message = parser.getMessage();
        if (parser.getIsOk()) {
            // The server message wins; the local string is used only when it is null or empty.
            if (TextUtils.isEmpty(message)) {
                message = fragment.dept.isStore() ? fragment.getString(R.string.dept_store_delete_succ)
                        : fragment.getString(R.string.dept_delete_succ);
            }
            fragment.showToastMessage(message);
            fragment.gotoSuccessful();
            // The broadcast goes out before finish, so local receivers are told of the removal as
            // the edit screen closes.
            Application
                    .get()
                    .sendLocalBroadcast(new Intent("action_dept_remove"));
            fragment.getActivity().finish();
        } else {
            if (TextUtils.isEmpty(message)) {
                message = fragment.dept.isStore() ? fragment.getString(R.string.dept_store_delete_fail)
                        : fragment.getString(R.string.dept_delete_fail);
            }
            fragment.showToastMessage(message);
            fragment.gotoSuccessful();
        }
    }

}
