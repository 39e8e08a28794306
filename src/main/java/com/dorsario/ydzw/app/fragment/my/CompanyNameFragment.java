/*
 * Edits the company name in the shared single-field form. The field starts with the cached company
 * name, and submit rejects an empty value. Otherwise it sends the name through
 * updateCompanyInfo_Name, and CompanyNameSaveCallback handles the reply.
 */
package com.dorsario.ydzw.app.fragment.my;

import com.dorsario.ydzw.R;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.utils.StringUtils;

public class CompanyNameFragment extends UpdateFieldFragment {
    @Override
    protected void doSubmit() {
        String name = tvContent.getText().toString();
        if (StringUtils.isEmpty(name)) {
            showToastMessage("请输入企业名称");
            tvContent.requestFocus();
            return;
        }
        // The inherited model slot is filled on the first submit and reused afterwards.
        if (mModel == null) {
            mModel = new UserModel(this);
        }
        OSUtils.hideSoftInput(getActivity());
        gotoLoading();
        mModel.updateCompanyInfo_Name(name, new CompanyNameSaveCallback(this));
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        titleBar.setTitle(getResources().getString(R.string.my_companyinfo_name));
        tvContent.setText(UserEntity.get().getCompanyName());
    }
}
