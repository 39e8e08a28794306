/*
 * Click handler for the about screen's back icon that finishes the activity it was built with.
 */
package com.dorsario.ydzw.app.activity.my;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
