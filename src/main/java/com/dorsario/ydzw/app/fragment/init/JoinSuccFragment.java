/*
 * Shown after a join request succeeds, offering entry to the app. The company name comes from the
 * "name" argument set by JoinCompanyCallback. It is read in onQueryArguments and formatted into
 * the join_company_desc text in onApplyData. The enter button starts the app through UserEntity
 * and then finishes the hosting activity.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.widget.Button;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.fragment.BaseFragment;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * 加入公司成功
 * 
 */
public class JoinSuccFragment extends BaseFragment {

	@ViewInject(R.id.title_bar)
	private TitleBar titleBar;

	@ViewInject(R.id.tv_message)
	private TextView messageText;

	@ViewInject(R.id.bt_enter)
	private Button enterAppButton;

	private String companyName;

	@Override
	protected int getContentResId() {
		return R.layout.join_succ;
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();

		messageText.setText(getString(R.string.join_company_desc, companyName));
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();

		titleBar.setLeftIconOnClickListener(new JoinSuccBackClickListener(this));
		enterAppButton.setOnClickListener(new JoinSuccEnterClickListener(this));
	}

	@Override
	protected void onQueryArguments() {
		super.onQueryArguments();
		// This key must match the one JoinCompanyCallback puts in the Bundle.
		companyName = getQueryParamString("name");
	}

	final void enterApp() {
		UserEntity.get().startApp(getActivity());

		// 关闭当前activity
		getActivity().finish();
	}
}
