package com.dorsario.ydzw.app.fragment.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.fragment.VCFragment;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * Second step of the phone change: the first step has sent the SMS code to the new number ("phone"
 * argument); the entered code is verified, then the phone is saved.
 */
public class UserPhone2Fragment extends VCFragment {
    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;
    @ViewInject(R.id.submit_button)
    private Button submitButton;

    private UserModel userModel;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_chgphone2;
    }

    @Override
    protected void onFindView(View rootView) {
        super.onFindView(rootView);
        // This layout uses its own ids, so the inherited code fields are assigned here rather than
        // by injection.
        tvPhone = (EditText) rootView.findViewById(R.id.phone_input);
        tvValidCode = (EditText) rootView.findViewById(R.id.valid_code_input);
        btnRetry = (Button) rootView.findViewById(R.id.retry_button);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        // One listener instance handles back, retry and submit.
        UserPhone2ClickListener listener = new UserPhone2ClickListener(this);
        titleBar.setLeftIconOnClickListener(listener);
        btnRetry.setOnClickListener(listener);
        submitButton.setOnClickListener(listener);
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        // The number comes from the "phone" argument set by the first step, not from the cached
        // user.
        tvPhone.setText(getQueryParamString("phone"));
        // the code has just been sent by the first step
        startUpdateTimer();
    }

    /**
     * Called once the entered code has been verified. The number in the field is saved, not the
     * cached one.
     */
    @Override
    protected void onValidCodeSucc() {
        if (userModel == null) {
            userModel = new UserModel(this);
        }
        OSUtils.hideSoftInput(getActivity());
        gotoLoading();
        userModel.updateUserInfo_Phone(tvPhone.getText().toString(), new UpdatePhone2Callback(this));
    }
}
