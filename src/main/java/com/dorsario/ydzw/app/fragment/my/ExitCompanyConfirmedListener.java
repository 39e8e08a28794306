/*
 * Reaches the fragment through the confirm listener's owner and calls its exitCompany.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

class ExitCompanyConfirmedListener implements View.OnClickListener {

    final ExitCompanyConfirmListener owner;

    ExitCompanyConfirmedListener(ExitCompanyConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.owner.exitCompany();
    }
}
