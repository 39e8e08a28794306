/*
 * Runs when the delete confirmation dialog is accepted, reaching the header through the
 * DeleteClickListener that opened the dialog and starting its deletion.
 */
package com.dorsario.ydzw.app.view.dynamic.comment;

import android.view.View;

class ConfirmDeleteListener implements View.OnClickListener {

    final DeleteClickListener headerListener;
    ConfirmDeleteListener(DeleteClickListener listener) {
        headerListener = listener;
    }

    @Override
    public void onClick(View v) {
        headerListener.header.deleteDynamic();
    }

}
