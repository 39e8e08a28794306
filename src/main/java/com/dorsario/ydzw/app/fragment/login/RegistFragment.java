/*
 * Registration screen built on the verification-code base fragment. onFindView fills the inherited
 * phone, code and retry fields. onBindListener connects those fields and the title bar to listener
 * classes that call back into this fragment. In the onValidCodeSucc hook, the nickname and both
 * password fields are checked, the password is hashed, and UserModel.regist is called.
 * RegistCallback then enters the app or ends the loading state.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.fragment.VCFragment;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

public class RegistFragment extends VCFragment {

	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;

	@ViewInject(R.id.input_nick)
	private EditText nameInput;
	@ViewInject(R.id.input_pwd)
	private EditText passwordInput;
	@ViewInject(R.id.input_confirm_pwd)
	private EditText confirmPasswordInput;
	
	@ViewInject(R.id.clear_phone_button)
    ImageView clearPhoneButton;
	@ViewInject(R.id.submit_button)
	private Button submitButton;

	private UserModel userModel;

	@Override
	protected int getContentResId() {
		return R.layout.fragment_regist;
	}

	@Override
	protected void onFindView(View rootView) {
		super.onFindView(rootView);
		// These inherited fields carry no @ViewInject here, so they are looked up by id from the
		// root view.
		tvPhone = (EditText) rootView.findViewById(R.id.phone_input);
		tvValidCode = (EditText) rootView.findViewById(R.id.valid_code_input);
		btnRetry = (Button) rootView.findViewById(R.id.retry_button);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new RegistBackListener(this));

		tvPhone.addTextChangedListener(new RegistPhoneWatcher(this));
        clearPhoneButton.setOnClickListener(new RegistClearPhoneListener(this));
        btnRetry.setOnClickListener(new RegistSendCodeListener(this));
		submitButton.setOnClickListener(new RegistSubmitListener(this));
	}

	@Override
	protected void onValidCodeSucc() {
		String phone = tvPhone.getText().toString();
		String name = nameInput.getText().toString();
		if (StringUtils.isEmpty(name)) {
			showToastMessage(R.string.input_nick_hint);
			nameInput.requestFocus();
			return;
		}
		String password = passwordInput.getText().toString();
		if (StringUtils.isEmpty(password)) {
			showToastMessage(R.string.input_pwd_hint);
			passwordInput.requestFocus();
			return;
		}
		String confirmPassword = confirmPasswordInput.getText().toString();
		if (StringUtils.isEmpty(confirmPassword)) {
			showToastMessage(R.string.input_confirm_pwd_hint);
			confirmPasswordInput.requestFocus();
			return;
		}
		if (!password.equals(confirmPassword)) {
			showToastMessage("您两次输入的密码不一致");
			confirmPasswordInput.requestFocus();
			return;
		}
		
		// Only the MD5 hash of the password is sent; the nickname goes as typed.
		password = StringUtils.MD5(password);
		// The model is created lazily on the first submit and reused afterwards.
		if (userModel == null)
			userModel = new UserModel(this);
		OSUtils.hideSoftInput(getActivity());
		// Loading starts here, and RegistCallback is responsible for leaving it.
		gotoLoading();
		userModel.regist(phone, password, name, "", new RegistCallback(this));
	}

	/**
	 * Starts the app for the stored user, then finishes the host activity so back does not return
	 * to registration.
	 */
	final void enterApp() {
		UserEntity.get().startApp(getActivity());
		getActivity().finish();
	}

}
