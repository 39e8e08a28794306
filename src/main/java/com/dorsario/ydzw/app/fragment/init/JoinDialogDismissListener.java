/*
 * When the join prompt is dismissed, posts HideKeyboardRunnable to the fragment's handler, so the
 * keyboard is hidden later rather than inside the dismiss callback.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.content.DialogInterface;

class JoinDialogDismissListener implements DialogInterface.OnDismissListener {

    final JoinActionCallback owner;

    JoinDialogDismissListener(JoinActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.fragment.handler.post(new HideKeyboardRunnable(this));
    }
}
