/*
 * First step of a phone change; the field starts with the cached phone number. validatePhone
 * requires a non-empty number that passes StringUtils.isMobileNO before calling
 * UserModel.validPhone. sendVerificationCode applies the same checks and asks SMSSDK for a code
 * with country code 86. SMS events reach SmsEventHandler only between onResume and onPause.
 * openNextStep adds UserPhone2Fragment and passes the entered number to it as the "phone"
 * argument.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.fragment.BaseFragmentActivity;
import com.dorsario.ydzw.fragment.LoadingFragment2;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

public class UserPhoneFragment extends LoadingFragment2 {
    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;
    @ViewInject(R.id.phoneEdit)
    private EditText phoneEdit;
    @ViewInject(R.id.submitButton)
    private Button submitButton;

    private UserModel userModel;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_chgphone;
    }

    @Override
    protected boolean getAutoLoading() {
        return false;
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        phoneEdit.setText(UserEntity.get().phone);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new PhoneBackClickListener(this));
        submitButton.setOnClickListener(new PhoneSubmitClickListener(this));
    }

    /**
     * Each failed check shows a toast, refocuses the field and returns before any request is made.
     */
    final void validatePhone() {
        String phone = phoneEdit.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToastMessage(R.string.phone_hint);
            phoneEdit.requestFocus();
            return;
        }
        if (!StringUtils.isMobileNO(phone)) {
            showToastMessage(R.string.invalid_phone);
            phoneEdit.requestFocus();
            return;
        }

        if (userModel == null) {
            userModel = new UserModel(this);
        }
        OSUtils.hideSoftInput(getActivity());
        gotoLoading();
        userModel.validPhone(phone, new UpdatePhoneCallback(this));
    }

    /**
     * Package-private so other classes in this package can post to it.
     */
    Handler handler = new PhoneVerifyHandler(this);
    private EventHandler eventHandler = new SmsEventHandler(this);

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so each registration is removed and no SMS events
        // arrive while the fragment is paused.
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    public void onPause() {
        super.onPause();
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    /**
     * Uses TextUtils.isEmpty, so an empty field stops here before the mobile-number check.
     */
    final void sendVerificationCode() {
        String mPhoneEdt = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(mPhoneEdt)) {
            showToastMessage("请输入手机号");
            phoneEdit.requestFocus();
            return;
        }

        if (!StringUtils.isMobileNO(mPhoneEdt)) {
            showToastMessage("请输入合法的手机号");
            return;
        }
        OSUtils.hideSoftInput(getActivity());
        SMSSDK.getVerificationCode("86", mPhoneEdt);
    }

    /**
     * Reads the field text at call time, so the number passed on is whatever the field holds then,
     * not the value that was validated earlier.
     */
    final void openNextStep() {
        String phone = phoneEdit.getText().toString();
        UserPhone2Fragment fragment = ((BaseFragmentActivity) getActivity()).addFragment(UserPhone2Fragment.class, "userphone2");
        Bundle args = new Bundle();
        args.putString("phone", phone);
        fragment.setArguments(args);
    }
}
