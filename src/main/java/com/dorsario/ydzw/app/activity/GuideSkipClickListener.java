/*
 * Click listener for the start image on the last guide page; a tap ends the guide through
 * GuideActivity.finishGuide.
 */
package com.dorsario.ydzw.app.activity;

import android.view.View;

class GuideSkipClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideSkipClickListener(GuideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishGuide();
    }

}
