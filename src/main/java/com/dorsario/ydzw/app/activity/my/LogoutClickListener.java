/*
 * Click handler for the logout button that asks for confirmation first; the confirm listener
 * reaches the settings activity through this object's field.
 */
package com.dorsario.ydzw.app.activity.my;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.utils.DialogUtils;

class LogoutClickListener implements View.OnClickListener {

    final SetActivity activity;

    LogoutClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showConfirmDialog(activity, R.string.are_u_sure_for_logout,
                new LogoutConfirmListener(this));
    }
}
