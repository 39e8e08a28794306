/*
 * Collects a company name and submits it as a create-company request. onBindListener wires the
 * back icon, a text watcher, the clear icon and the submit button to small listener classes that
 * call back into this fragment. submitCompanyName checks the name, builds the UserModel on first
 * use, hides the keyboard and calls gotoLoading. It then hands the reply to CreateCompanyCallback.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.fragment.LoadingFragment2;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * 创建公司
 * 
 */
public class CreateFragment extends LoadingFragment2 {

	@ViewInject(R.id.title_bar)
	private TitleBar titleBar;

	@ViewInject(R.id.et_name)
	EditText nameInput;

	@ViewInject(R.id.ib_clear)
	ImageView clearButton;

	@ViewInject(R.id.bt_submit)
	private Button submitButton;

	private UserModel userModel;

	@Override
	protected int getContentResId() {
		return R.layout.create_company;
	}

	@Override
	protected boolean getAutoLoading() {
		// Returning false opts out of automatic loading, so gotoLoading is reached only from
		// submitCompanyName.
		return false;
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();

		titleBar.setLeftIconOnClickListener(new CreateFragmentBackClickListener(this));

		// 绑定输入控件,监听是否有输入
		nameInput.addTextChangedListener(new CreateFragmentTextWatcher(this));
		clearButton.setOnClickListener(new CreateFragmentClearClickListener(this));
		submitButton.setOnClickListener(new CreateFragmentSubmitClickListener(this));
	}

	final void submitCompanyName() {
		String name = nameInput.getText().toString();
		// An empty name shows a toast and refocuses the field without sending anything.
		if (StringUtils.isEmpty(name)) {
			showToastMessage(R.string.create_company_name_is_valid);
			nameInput.requestFocus();
		} else {
			// Built lazily on the first valid submit and reused for later ones.
			if (userModel == null) {
				userModel = new UserModel(this);
			}

			// 隐藏键盘
			OSUtils.hideSoftInput(getActivity());

			// 网络请求完成后,跳转到创建公司成功页面
			gotoLoading();
			userModel.createCompany(name, new CreateCompanyCallback(this));
		}
	}
}
