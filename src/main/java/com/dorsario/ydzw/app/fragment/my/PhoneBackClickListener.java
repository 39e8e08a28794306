/*
 * Routes clicks on its view to UserPhoneFragment.performBackKeyClicked, so they act like the back
 * key.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

class PhoneBackClickListener implements View.OnClickListener {

    final UserPhoneFragment owner;

    PhoneBackClickListener(UserPhoneFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.performBackKeyClicked();
    }
}
