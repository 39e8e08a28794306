/*
 * Click handler for the settings screen's feedback row that starts the feedback activity through
 * the settings activity.
 */
package com.dorsario.ydzw.app.activity.my;

import android.view.View;

class FeedbackOpenClickListener implements View.OnClickListener {

    final SetActivity activity;

    FeedbackOpenClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(FeedbackActivity.class);
    }
}
