/*
 * Starts phone submission by calling UserPhoneFragment.validatePhone whenever its view is clicked.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

class PhoneSubmitClickListener implements View.OnClickListener {

    final UserPhoneFragment owner;

    PhoneSubmitClickListener(UserPhoneFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.validatePhone();
    }
}
