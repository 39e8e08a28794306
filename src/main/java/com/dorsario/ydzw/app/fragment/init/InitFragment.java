/*
 * Lets a signed-in user choose between creating a company, joining one, or exiting.
 * onQueryArguments reads the "hideexit" argument, and onApplyData uses it: when true, the exit
 * button is removed and the title is set to the create/join heading. Each button goes to its own
 * listener class, which adds CreateFragment, adds JoinFragment, or opens the exit confirmation
 * dialog.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;
import android.widget.Button;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.fragment.BaseFragment;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * 登录成功后，选择是要创建还是加入公司
 * 
 */
public class InitFragment extends BaseFragment {

	@ViewInject(R.id.title_bar)
	private TitleBar titleBar;

	@ViewInject(R.id.bt_join)
	private Button joinButton;

	@ViewInject(R.id.bt_exit)
	private Button exitButton;

	@ViewInject(R.id.bt_create)
	private Button createButton;

	/**
	 * Holds the "hideexit" argument; when it is false, the layout's exit button and title are left
	 * as they are.
	 */
	private boolean hideExit;

	@Override
	protected int getContentResId() {
		return R.layout.init;
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();

		if (hideExit) {
			exitButton.setVisibility(View.GONE);
			titleBar.setTitle("创建/加入企业");
		}
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();

		titleBar.setLeftIconOnClickListener(new InitBackClickListener(this));
		joinButton.setOnClickListener(new InitJoinClickListener(this));
		createButton.setOnClickListener(new InitCreateClickListener(this));
		exitButton.setOnClickListener(new InitExitClickListener(this));
	}

	@Override
	protected void onQueryArguments() {
		super.onQueryArguments();
		hideExit = getQueryParamBoolean("hideexit");
	}
}
