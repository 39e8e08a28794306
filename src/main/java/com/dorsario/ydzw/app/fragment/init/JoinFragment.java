/*
 * Lets the user search companies by keyword and ask to join one. The keyboard's search action and
 * the search icon both call search, which clears the list on an empty keyword or hands the keyword
 * to SearchListView. A join click goes through JoinActionCallback to a reason prompt, whose OK
 * calls joinCompany to send the company id and reason. JoinCompanyCallback handles the reply.
 * promptDialog and handler are package-visible so those listener classes can reach them.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.CompanyEntity;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.app.view.company.SearchListView;
import com.dorsario.ydzw.fragment.LoadingFragment2;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.PromptDialog;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * 加入公司
 * 
 */
public class JoinFragment extends LoadingFragment2 {

	@ViewInject(R.id.title_bar)
	private TitleBar titleBar;

	@ViewInject(R.id.et_condition)
	private EditText searchInput;

	@ViewInject(R.id.ib_search)
	private ImageView searchButton;

	@ViewInject(R.id.company_list)
	private SearchListView companyList;

	private UserModel userModel;
	PromptDialog promptDialog;
	/**
	 * Created with the fragment; JoinDialogDismissListener posts to it to defer hiding the
	 * keyboard.
	 */
	Handler handler = new Handler();

	@Override
	protected int getContentResId() {
		return R.layout.join_company;
	}

	@Override
	protected boolean getAutoLoading() {
		return false;
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();

		titleBar.setLeftIconOnClickListener(new JoinBackClickListener(this));
		searchInput.setOnEditorActionListener(new JoinEditorActionListener(this));
		searchButton.setOnClickListener(new JoinSearchClickListener(this));
		companyList.setActionCallback(new JoinActionCallback(this));
	}

	void joinCompany(CompanyEntity company, String reason) {
		if (userModel == null) {
			userModel = new UserModel(this);
		}

		// 隐藏键盘
		OSUtils.hideSoftInput(getActivity());

		gotoLoading();
		userModel.joinCompany(company.id, reason, new JoinCompanyCallback(this, company));
	}

	final void search() {
		// 隐藏键盘
		OSUtils.hideSoftInput(getActivity());

		String keyword = searchInput.getText().toString();
		if (StringUtils.isEmpty(keyword)) { // 不显示
			companyList.gotoSuccessful(); // 隐藏Loading
			companyList.clearData();
		} else { // 搜索和显示
			companyList.setKeyword(keyword);
		}
	}
}
