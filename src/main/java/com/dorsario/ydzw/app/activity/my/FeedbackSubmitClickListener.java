/*
 * Click handler for the feedback title bar's right title that runs the activity's validated
 * submit.
 */
package com.dorsario.ydzw.app.activity.my;

import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackSubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitFeedback();
    }
}
