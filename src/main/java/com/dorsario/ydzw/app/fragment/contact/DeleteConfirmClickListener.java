/*
 * Runs when the delete confirmation dialog is accepted, reaching the edit fragment through the
 * owning DeleteDeptClickListener and calling deleteDept.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {

    final DeleteDeptClickListener listener;

    DeleteConfirmClickListener(DeleteDeptClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.fragment.deleteDept();
    }

}
