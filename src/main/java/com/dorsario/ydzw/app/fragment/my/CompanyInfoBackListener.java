/*
 * Closes the company info screen by calling the owning fragment's finish when its view is clicked.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

class CompanyInfoBackListener implements View.OnClickListener {

    final CompanyInfoFragment owner;

    CompanyInfoBackListener(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
