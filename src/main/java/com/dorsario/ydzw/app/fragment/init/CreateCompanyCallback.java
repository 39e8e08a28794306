/*
 * Handles the reply to the create-company request sent by CreateFragment.submitCompanyName. On
 * success it stores the returned company through UserEntity and adds CreateSuccFragment to the
 * hosting activity. On any failure it shows a toast and calls the fragment's gotoSuccessful, the
 * counterpart of the gotoLoading call made before the request.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.CompanyEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class CreateCompanyCallback extends Callback<CompanyEntity> {

    final CreateFragment fragment;

    CreateCompanyCallback(CreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Entity<CompanyEntity> entity) {
        // A status of -2 only suppresses the toast; gotoSuccessful still runs for every error.
        if (entity.getEntityStatus() != -2) {
            fragment.showToastMessage(R.string.create_company_create_failed);
        }
        fragment.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<CompanyEntity> entity) {
        IParser<CompanyEntity> parser = entity.getParser();
        CompanyEntity company = entity.getParsedData();
        // Both the parser's ok flag and a non-null parsed company are required, so an ok reply
        // without a company body falls to the failure branch.
        if (parser.getIsOk() && company != null) {
            UserEntity.get().createCompany(company);
            ((BaseFragmentActivity) fragment.getActivity()).addFragment(CreateSuccFragment.class, "createcompany2");
        } else {
            String message = parser.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = fragment.getString(R.string.create_company_create_failed);
            }
            fragment.showToastMessage(message);
            fragment.gotoSuccessful();
        }
    }
}
