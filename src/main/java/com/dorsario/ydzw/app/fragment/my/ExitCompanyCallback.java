/*
 * Handles the server's reply to leaving a company, sent from CompanyInfoFragment. On success it
 * shows a toast, calls gotoSuccessful, clears the company locally through UserEntity and closes
 * the hosting activity. On an error or a rejection it only shows a toast and calls gotoSuccessful.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;

class ExitCompanyCallback extends Callback<Void> {

    final CompanyInfoFragment owner;

    ExitCompanyCallback(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Entity<Void> entity) {
        if (entity.getEntityStatus() != -2) {
            owner.showToastMessage(R.string.failed_to_exit_from_company);
        }
        owner.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        IParser<Void> parser = entity.getParser();
        String msg = parser.getMessage();

        if (parser.getIsOk()) {
            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.success_to_exit_from_company);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();

            // exit company
            UserEntity.get().exitCompany(owner.getActivity());

            // The whole activity is closed, not just this fragment, and only after the local exit
            // has been recorded with that same activity.
            owner.getActivity().finish();
        } else {
            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.failed_to_exit_from_company);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();
        }
    }
}
