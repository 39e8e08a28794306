/*
 * Confirm-button handler for the delete dialog: a click reaches through the action callback to its
 * header and starts deleting the shown work-flow entry.
 */
package com.dorsario.ydzw.app.view.workflow.comment;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
    final HeaderActionCallback callback;

    DeleteConfirmListener(HeaderActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.header.deleteWorkFlow();
    }
}
