/*
 * Pushes CompanyNameFragment onto the hosting activity under the tag "companyname". The cast
 * requires a BaseFragmentActivity host; any other host throws ClassCastException.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class OpenCompanyNameListener implements View.OnClickListener {

    final CompanyInfoFragment owner;

    OpenCompanyNameListener(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        BaseFragmentActivity activity = (BaseFragmentActivity) owner.getActivity();
        activity.addFragment(CompanyNameFragment.class, "companyname");
    }
}
