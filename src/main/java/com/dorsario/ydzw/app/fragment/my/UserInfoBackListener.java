/*
 * Closes the user info screen by calling the owning fragment's finish when its view is clicked.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

class UserInfoBackListener implements View.OnClickListener {

    final UserInfoFragment owner;

    UserInfoBackListener(UserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
