/*
 * Change-password form: submit validates the old, new and confirmation fields in that order. It
 * then sends MD5 digests of the old and new passwords through UserModel.chgPwd, and
 * ChangePasswordCallback handles the reply. The title bar back icon goes through
 * ChgPwdBackClickListener, and the submit button gets ChangePasswordSubmitListener.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.widget.Button;
import android.widget.EditText;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.fragment.LoadingFragment2;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

public class ChgPwdFragment extends LoadingFragment2 {
    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;
    @ViewInject(R.id.oldPasswordEdit)
    private EditText oldPasswordEdit;
    @ViewInject(R.id.newPasswordEdit)
    private EditText newPasswordEdit;
    @ViewInject(R.id.confirmPasswordEdit)
    private EditText confirmPasswordEdit;
    @ViewInject(R.id.submitButton)
    private Button submitButton;
    private UserModel userModel;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_chgpwd;
    }

    @Override
    protected boolean getAutoLoading() {
        return false;
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new ChgPwdBackClickListener(this));
        submitButton.setOnClickListener(new ChangePasswordSubmitListener(this));
    }

    /**
     * Each check returns early after a toast and after focusing the failing field, so at most one
     * message shows per tap and nothing is sent until all four checks pass.
     */
    final void submit() {
        String oldPassword = oldPasswordEdit.getText().toString();
        if (StringUtils.isEmpty(oldPassword)) {
            showToastMessage(R.string.oldpwd_hint);
            oldPasswordEdit.requestFocus();
            return;
        }

        String newPassword = newPasswordEdit.getText().toString();
        if (StringUtils.isEmpty(newPassword)) {
            showToastMessage(R.string.newpwd_hint);
            newPasswordEdit.requestFocus();
            return;
        }

        String confirmPassword = confirmPasswordEdit.getText().toString();
        if (StringUtils.isEmpty(confirmPassword)) {
            showToastMessage(R.string.pwd2_hint);
            confirmPasswordEdit.requestFocus();
            return;
        }

        // equals is exact, so "abc1" and "abc1 " differ here, and focus moves to the confirmation
        // field.
        if (!newPassword.equals(confirmPassword)) {
            showToastMessage("您两次输入的密码不一致");
            confirmPasswordEdit.requestFocus();
            return;
        }
        // Only these digests are passed to chgPwd; the plain text stays in the edit fields.
        String oldPasswordMd5 = StringUtils.MD5(oldPassword);
        String passwordMd5 = StringUtils.MD5(newPassword);
        // The model is built on the first submit and reused for later attempts.
        if (userModel == null) {
            userModel = new UserModel(this);
        }
        // The keyboard is hidden and gotoLoading is called before the request is issued.
        OSUtils.hideSoftInput(getActivity());
        gotoLoading();
        userModel.chgPwd(oldPasswordMd5, passwordMd5, new ChangePasswordCallback(this));
    }
}
