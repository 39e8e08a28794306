/*
 * Handles the load of company details for CompanyInfoFragment. On success it calls
 * owner.showCompanyInfo to render them; on an error or a rejection it shows a toast. Both outcomes
 * end with gotoSuccessful.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.CompanyEntity;

class CompanyInfoLoadCallback extends Callback<CompanyEntity> {

    final CompanyInfoFragment owner;

    CompanyInfoLoadCallback(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Entity<CompanyEntity> entity) {
        if (entity.getEntityStatus() != -2) {
            owner.showToastMessage(R.string.failed_to_load_company_info);
        }
        owner.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<CompanyEntity> entity) {
        IParser<CompanyEntity> parser = entity.getParser();

        if (parser.getIsOk()) {
            // The parsed CompanyEntity is not passed along, so showCompanyInfo takes its data from
            // somewhere other than this call.
            owner.showCompanyInfo();
            owner.gotoSuccessful();
        } else {
            String msg = parser.getMessage();
            if (TextUtils.isEmpty(msg)) {
                msg = owner.getString(R.string.failed_to_load_company_info);
            }
            owner.showToastMessage(msg);
            owner.gotoSuccessful();
        }
    }
}
