/*
 * Handles the reply to a join-company request and keeps the company the user picked, so it can be
 * recorded and named on success. Both outcomes call the fragment's gotoSuccessful. Success
 * registers the company with UserEntity and adds JoinSuccFragment, while failure toasts the
 * server's message or a default text.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.os.Bundle;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.CompanyEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class JoinCompanyCallback extends Callback<Void> {

    final JoinFragment fragment;
    private final CompanyEntity company;

    JoinCompanyCallback(JoinFragment fragment, CompanyEntity company) {
        this.fragment = fragment;
        this.company = company;
    }

    @Override
    public void onError(Entity<Void> entity) {
        // A status of -2 only suppresses the toast; gotoSuccessful still runs for every error.
        if (entity.getEntityStatus() != -2) {
            fragment.showToastMessage(R.string.join_company_apply_failed);
        }
        fragment.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        // Called before the parser is checked, so it runs for both success and failure.
        fragment.gotoSuccessful();

        IParser<Void> parser = entity.getParser();
        if (parser.getIsOk()) {
            UserEntity.get().joinCompany(company);

            JoinSuccFragment succFragment = ((BaseFragmentActivity) fragment.getActivity()).addFragment(JoinSuccFragment.class,
                    "joincompanysucc");

            //传递参数
            Bundle bundle = new Bundle();
            bundle.putString("name", company.name);
            succFragment.setArguments(bundle);
        } else {
            String message = parser.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = fragment.getString(R.string.join_company_apply_failed);
            }
            fragment.showToastMessage(message);
        }
    }
}
