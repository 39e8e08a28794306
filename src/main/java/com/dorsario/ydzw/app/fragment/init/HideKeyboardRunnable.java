/*
 * Hides the soft keyboard for JoinFragment's activity, reached through the dismiss listener and
 * its JoinActionCallback; JoinDialogDismissListener posts it after the join prompt closes.
 */
package com.dorsario.ydzw.app.fragment.init;

import com.bralaren.framework.utils.OSUtils;

class HideKeyboardRunnable implements Runnable {

    final JoinDialogDismissListener owner;

    HideKeyboardRunnable(JoinDialogDismissListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        OSUtils.hideSoftInput(owner.owner.fragment.getActivity());
    }
}
