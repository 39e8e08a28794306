/*
 * Click handler for the feedback screen's back icon that finishes the feedback activity.
 */
package com.dorsario.ydzw.app.activity.my;

import android.view.View;

class FeedbackBackClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackBackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
