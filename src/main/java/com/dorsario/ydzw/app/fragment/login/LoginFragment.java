/*
 * Login screen built on LoadingFragment2, with auto-loading reported as off. onApplyData prefills
 * the phone field from the stored user. onBindListener attaches listener classes that run login(),
 * clear the phone field, or open the register and reset screens. login() validates the input and
 * calls UserModel.login. LoginCallback then clears the loading state and calls enterApp on
 * success.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.fragment.LoadingFragment2;
import com.dorsario.ydzw.utils.StringUtils;

public class LoginFragment extends LoadingFragment2 {

	@ViewInject(R.id.input_phone)
	EditText phoneInput;

	@ViewInject(R.id.input_pwd)
	private EditText passwordInput;

	@ViewInject(R.id.clear_phone_button)
    ImageView clearPhoneButton;
	@ViewInject(R.id.login_button)
	Button loginButton;

	@ViewInject(R.id.registLink_button)
	private TextView registerLink;

	@ViewInject(R.id.forgetPwdLink_button)
	private TextView forgetPwdLink;

	private UserModel userModel;

	@Override
	protected int getContentResId() {
		return R.layout.fragment_login;
	}

	@Override
	protected boolean getAutoLoading() {
		return false;
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		// Prefills the phone field from the shared UserEntity instance.
		phoneInput.setText(UserEntity.get().phone);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();

		phoneInput.addTextChangedListener(new LoginPhoneWatcher(this));
		clearPhoneButton.setOnClickListener(new LoginClearPhoneListener(this));
		passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this));

		loginButton.setOnClickListener(new LoginSubmitListener(this));
		registerLink.setOnClickListener(new LoginGotoRegistListener(this));
		forgetPwdLink.setOnClickListener(new LoginGotoForgetPwdListener(this));
	}

	/**
	 * Checks run in order: phone empty, phone format, password empty. The first failure toasts,
	 * focuses that field and returns. For example, a well-formed phone with an empty password
	 * shows input_pwd_hint and makes no request.
	 */
	final void login() {
		String phone = phoneInput.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			showToastMessage(R.string.input_phone_hint);
			phoneInput.requestFocus();
			return;
		}
		
		if (!StringUtils.isMobileNO(phone)) {
		    showToastMessage(R.string.phone_format_wrong);
		    phoneInput.requestFocus();
		    return;
		}
		
		String password = passwordInput.getText().toString();
		if (TextUtils.isEmpty(password)) {
			showToastMessage(R.string.input_pwd_hint);
			passwordInput.requestFocus();
			return;
		}

		// Only the MD5 hash is sent. The model is built lazily on first use and then reused.
		password = StringUtils.MD5(password);
		if (userModel == null)
			userModel = new UserModel(this);
		OSUtils.hideSoftInput(getActivity());
		gotoLoading();
		userModel.login(phone, password, new LoginCallback(this));
	}

	/**
	 * Starts the app for the stored user, then calls the base class's finish().
	 */
	final void enterApp() {
		UserEntity.get().startApp(getActivity());
		finish();
	}

}
