/*
 * Closes the AddDeptActivity it was built with on click; that screen uses it for its title bar's
 * left icon.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final AddDeptActivity activity;

    FinishOnClickListener(AddDeptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
