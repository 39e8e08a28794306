/*
 * Click handler for the settings screen's message row that opens the message settings activity
 * through the settings activity.
 */
package com.dorsario.ydzw.app.activity.my;

import android.view.View;

import com.dorsario.ydzw.external.easemob.activity.MsgSetActivity;

class MsgSetClickListener implements View.OnClickListener {

    final SetActivity activity;

    MsgSetClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(MsgSetActivity.class);
    }
}
