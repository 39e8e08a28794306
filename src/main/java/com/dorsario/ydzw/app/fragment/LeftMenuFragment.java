/*
 * Left slide menu that shows the signed-in user's avatar, name and gender icon above a company
 * list. onResume redraws everything from the cached UserEntity. refresh() does the same and then
 * asks the server for companies through UserModel, whose callback redraws the list again. A local
 * receiver for action_company_switch lives from onCreate to onDestroy and keeps the list current
 * when the company changes. The avatar and the user row share one click listener; the switch
 * button opens the init screen.
 */
package com.dorsario.ydzw.app.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.app.fragment.main.IRefresh;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.app.view.leftmenu.ListView;
import com.dorsario.ydzw.fragment.BaseFragment;
import com.dorsario.ydzw.utils.StringUtils;

public class LeftMenuFragment extends BaseFragment implements IRefresh {
	@ViewInject(R.id.img_avatar)
	private MThumbImageView avatarView;

	@ViewInject(R.id.txt_name)
	private TextView nameView;

	@ViewInject(R.id.leftmenu_user_info_layout)
	private View userInfoLayout;

	@ViewInject(R.id.lst_company)
	private ListView companyListView;

	@ViewInject(R.id.btn_login)
	private Button switchButton;
	
	
	private UserModel userModel;
	/**
	 * Created together with the fragment, so the instance registered in onCreate is the same one
	 * unregistered in onDestroy.
	 */
	private BroadcastReceiver companySwitchReceiver = new LeftMenuSwitchReceiver(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application.get_2().registerLocalReceiver(companySwitchReceiver, new IntentFilter("action_company_switch"));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Application.get_2().unregisterLocalReceiver(companySwitchReceiver);
	}
	
	@Override
	protected int getContentResId() {
		return R.layout.leftmenu_layout;
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		switchButton.setOnClickListener(new LeftMenuLoginClickListener(this));
		LeftMenuAvatarClickListener listener = new LeftMenuAvatarClickListener(this);
		userInfoLayout.setOnClickListener(listener);
		avatarView.setOnClickListener(listener);
	}


	/**
	 * Creates the UserModel on first use and reuses it afterwards; the callback redraws the list
	 * once the server answers.
	 */
	private void loadCompanies() {
		if (null == userModel) {
			userModel = new UserModel(this);
		}
		userModel.refreshCompany(new LeftMenuCompanyCallback(this));
	}

	/**
	 * A gender of "0" shows the boy icon and "1" the girl icon; anything else clears the icon.
	 */
	private void refreshUserInfo() {
		UserInfoEntity user = UserEntity.get();
		avatarView.setImageUrl(StringUtils.getImage(user.header));
		nameView.setText(user.name);
		if ("0".equals(user.gender)) {
			nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.boy, 0);
		} else if ("1".equals(user.gender)) {
			nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.girl, 0);
		} else {
			nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}

	/**
	 * Package-private so the company callback and the switch receiver can redraw the list.
	 */
	final void refreshCompanyList() {
		companyListView.refresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshUserInfo();
		refreshCompanyList();
	}
	
	@Override
	public void refresh() {
		refreshUserInfo();
		refreshCompanyList();
		loadCompanies();
	}
}
