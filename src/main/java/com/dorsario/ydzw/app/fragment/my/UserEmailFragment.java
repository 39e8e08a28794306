/*
 * Edits the user's email in the shared single-field form, prefilled from the cached user. Submit
 * rejects only an empty value, with no format check here, and sends the value through
 * updateUserInfo_Email with UpdateEmailCallback.
 */
package com.dorsario.ydzw.app.fragment.my;

import com.dorsario.ydzw.R;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.utils.StringUtils;

public class UserEmailFragment extends UpdateFieldFragment {
    @Override
    protected void doSubmit() {
        String email = tvContent.getText().toString();
        if (StringUtils.isEmpty(email)) {
            showToastMessage("请输入邮箱");
            tvContent.requestFocus();
            return;
        }
        if (mModel == null) {
            mModel = new UserModel(this);
        }
        // The keyboard is hidden and gotoLoading is called before the request is issued.
        OSUtils.hideSoftInput(getActivity());
        gotoLoading();
        mModel.updateUserInfo_Email(email, new UpdateEmailCallback(this));
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        titleBar.setTitle(getResources().getString(R.string.my_userinfo_email));
        tvContent.setText(UserEntity.get().email);
    }
}
