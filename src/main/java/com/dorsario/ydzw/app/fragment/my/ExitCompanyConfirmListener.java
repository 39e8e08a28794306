/*
 * Puts leaving a company behind a confirmation dialog; the exit itself is started by the
 * ExitCompanyConfirmedListener handed to the dialog.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.utils.DialogUtils;

class ExitCompanyConfirmListener implements View.OnClickListener {

    final CompanyInfoFragment owner;

    ExitCompanyConfirmListener(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showConfirmDialog(owner.getActivity(), R.string.exit_from_company_confirm_text,
                new ExitCompanyConfirmedListener(this));
    }
}
