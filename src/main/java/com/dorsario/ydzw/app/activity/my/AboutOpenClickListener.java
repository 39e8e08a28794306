/*
 * Click handler for the settings screen's about item that starts the about activity through the
 * settings activity.
 */
package com.dorsario.ydzw.app.activity.my;

import android.view.View;

class AboutOpenClickListener implements View.OnClickListener {

    final SetActivity activity;

    AboutOpenClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(AboutActivity.class);
    }
}
