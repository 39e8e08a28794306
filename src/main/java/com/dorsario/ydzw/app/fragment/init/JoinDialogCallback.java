/*
 * Ties one prompt session to the chosen company: when OK is clicked, the typed reason and that
 * company go to JoinFragment.joinCompany, reached through the owning JoinActionCallback.
 */
package com.dorsario.ydzw.app.fragment.init;

import com.dorsario.ydzw.app.entity.CompanyEntity;
import com.dorsario.ydzw.widget.PromptDialog;

class JoinDialogCallback implements PromptDialog.IDialogCallback {

    final JoinActionCallback owner;
    private final CompanyEntity company;

    JoinDialogCallback(JoinActionCallback owner, CompanyEntity company) {
        this.owner = owner;
        this.company = company;
    }

    @Override
    public void onOkClicked(String reason) {
        owner.fragment.joinCompany(company, reason);
    }
}
