/*
 * Title-bar back listener for UserListActivity; it hands the click to the activity's
 * performBackKeyClicked.
 */
package com.dorsario.ydzw.app.activity;

import android.view.View;

class UserListBackListener implements View.OnClickListener {

    final UserListActivity activity;

    UserListBackListener(UserListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performBackKeyClicked();
    }
}
