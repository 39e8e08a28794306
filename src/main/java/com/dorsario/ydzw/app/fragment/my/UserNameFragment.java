/*
 * Edits the user's name in the shared single-field form, prefilled from the cached user. An empty
 * name is rejected and focus returns to the field; otherwise updateUserInfo_Name sends the name
 * with UpdateUserNameCallback.
 */
package com.dorsario.ydzw.app.fragment.my;

import com.dorsario.ydzw.R;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.utils.StringUtils;

public class UserNameFragment extends UpdateFieldFragment {
    @Override
    protected void doSubmit() {
        String name = tvContent.getText().toString();
        if (StringUtils.isEmpty(name)) {
            showToastMessage("请输入姓名");
            tvContent.requestFocus();
            return;
        }
        // The inherited model slot is filled on the first submit and reused afterwards.
        if (mModel == null) {
            mModel = new UserModel(this);
        }
        OSUtils.hideSoftInput(getActivity());
        gotoLoading();
        mModel.updateUserInfo_Name(name, new UpdateUserNameCallback(this));
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        titleBar.setTitle(getResources().getString(R.string.my_userinfo_name));
        tvContent.setText(UserEntity.get().name);
    }
}
