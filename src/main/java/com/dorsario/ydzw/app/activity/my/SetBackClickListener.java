/*
 * Click handler for the settings title bar's back icon that finishes the settings activity.
 */
package com.dorsario.ydzw.app.activity.my;

import android.view.View;

class SetBackClickListener implements View.OnClickListener {

    final SetActivity activity;

    SetBackClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
