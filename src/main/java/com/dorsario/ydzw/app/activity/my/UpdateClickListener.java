/*
 * Click handler for the update row that starts an update check unless one is already running.
 */
package com.dorsario.ydzw.app.activity.my;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {

    final SetActivity activity;

    UpdateClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkUpdate();
    }
}
