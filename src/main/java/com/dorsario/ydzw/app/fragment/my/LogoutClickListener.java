/*
 * Asks the user to confirm logging out before anything happens; LogoutConfirmListener, given to
 * the dialog, does the actual logout.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.utils.DialogUtils;

class LogoutClickListener implements View.OnClickListener {

    final UserInfoFragment owner;

    LogoutClickListener(UserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showConfirmDialog(owner.getActivity(), R.string.logout_confirm_text,
                new LogoutConfirmListener(this));
    }
}
