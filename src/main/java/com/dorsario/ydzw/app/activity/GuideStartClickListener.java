/*
 * Click listener for GuideActivity's start button; a tap ends the guide through
 * GuideActivity.finishGuide.
 */
package com.dorsario.ydzw.app.activity;

import android.view.View;

class GuideStartClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideStartClickListener(GuideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishGuide();
    }

}
