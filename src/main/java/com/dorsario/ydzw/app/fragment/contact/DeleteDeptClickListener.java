/*
 * Shows a confirmation dialog whose prompt is a fixed Chinese prefix joined with the delete
 * button's current label. Only accepting the dialog leads on to deleteDept, via
 * DeleteConfirmClickListener.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

import com.dorsario.ydzw.utils.DialogUtils;

class DeleteDeptClickListener implements View.OnClickListener {

    final DeptEditFragment fragment;

    DeleteDeptClickListener(DeptEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showConfirmDialog(fragment.getActivity(),
                "确定要" + fragment.deleteButton.getText(),
                new DeleteConfirmClickListener(this));
    }

}
