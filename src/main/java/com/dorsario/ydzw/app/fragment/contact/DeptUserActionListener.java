/*
 * Reacts to the member grid's actions for DeptEditFragment. Adding starts UserListActivity with
 * request code 1004, and the general remove action switches the grid into edit mode. Removing a
 * specific user asks for confirmation before RemoveUserConfirmListener calls removeUser.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.UserListActivity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.app.view.dept.user.GridView;
import com.dorsario.ydzw.utils.DialogUtils;

class DeptUserActionListener implements GridView.IActionCallback {

    final DeptEditFragment fragment;

    DeptUserActionListener(DeptEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddUserClicked(View invoker) {
        fragment.startActivityForResult(UserListActivity.class,
                1004);
    }

    @Override
    public void onRemoveUserClicked(View invoker) {
        // This overload takes no user, so it only changes the grid's mode and removes nobody.
        fragment.userGrid.gotoEditModel();
    }

    @Override
    public void onRemoveUserClicked(View invoker, UserInfoEntity user) {
        DialogUtils.showConfirmDialog(fragment.getActivity(),
                R.string.dept_remove_user_prompt,
                new RemoveUserConfirmListener(this, user));
    }

}
