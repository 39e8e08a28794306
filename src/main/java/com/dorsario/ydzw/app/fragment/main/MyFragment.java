/*
 * Runs the my tab: it shows the current user's avatar, name, gender mark and job, and opens the
 * profile, company, contact and settings screens from their rows. onResume redraws from the
 * locally held user. refresh asks the server for user info at most once a minute, and
 * MyUserInfoCallback redraws the view with the server's answer. A company-switch broadcast
 * triggers both a redraw and an unthrottled reload.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.fragment.BaseFragment;
import com.dorsario.ydzw.utils.StringUtils;

public class MyFragment extends BaseFragment implements IRefresh {
	@ViewInject(R.id.my_widget_profile)
	private View profileArea;
	@ViewInject(R.id.my_widget_profile_photo)
	private MThumbImageView avatarView;
	@ViewInject(R.id.my_widget_profile_name)
	private TextView nameText;
	@ViewInject(R.id.my_widget_profile_desc)
	private TextView jobView;
	@ViewInject(R.id.my_widget_company)
	private View companyArea;
	@ViewInject(R.id.my_widget_contact)
	private View contactArea;
	@ViewInject(R.id.my_widget_set)
	private View setArea;
	private UserModel userModel;
	/**
	 * Time the last reload started, in epoch milliseconds. It starts at 0, so the first checked
	 * reload passes the throttle.
	 */
	private long lastRefreshTime;
	private BroadcastReceiver companySwitchReceiver = new MyCompanySwitchReceiver(this);

	void showUserInfo(UserInfoEntity entity) {
		avatarView.setImageUrl(StringUtils.getImage(entity.header));
		nameText.setText(entity.name);
		// Gender "0" puts ic_male at the right of the name and "1" puts ic_female there. Any other
		// value, null included, clears the drawables so a stale mark is not left behind.
		if("0".equals(entity.gender)) {
			nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_male, 0);
		}
		else if("1".equals(entity.gender)) {
			nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_female, 0);
		}
		else {
			nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		jobView.setText(entity.job);
	}
	
	void loadUserInfo(boolean check) {
		// throttle checked reloads to at most once a minute
		if(check && System.currentTimeMillis()-lastRefreshTime < 60000L) {
			return;
		}
		// The stamp is taken on unchecked calls too. So after a company switch at time t, a
		// checked refresh at t+30 s does nothing, while one at t+61 s reloads.
		lastRefreshTime = System.currentTimeMillis();
		if(userModel == null) {
			userModel = new UserModel(this);
		}
		OSUtils.hideSoftInput(getActivity());
		userModel.getUserInfo(UserEntity.get().id, new MyUserInfoCallback(this));
	}
	
	@Override
	protected int getContentResId() {
		return R.layout.main_fragment_my;
	}
	
	@Override
	protected void onApplyData() {
		super.onApplyData();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_company_switch");
		Application.get_2().registerLocalReceiver(companySwitchReceiver, intentFilter);
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		// One listener serves both the profile row and the avatar, so either tap opens the same
		// screen.
		MyUserInfoClickListener userInfoClickListener = new MyUserInfoClickListener(this);
		profileArea.setOnClickListener(userInfoClickListener);
		avatarView.setOnClickListener(userInfoClickListener);
		companyArea.setOnClickListener(new MyCompanyInfoClickListener(this));
		contactArea.setOnClickListener(new MyContactClickListener(this));
		setArea.setOnClickListener(new MySetClickListener(this));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Application.get_2().unregisterLocalReceiver(companySwitchReceiver);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		showUserInfo(UserEntity.get());
	}
	
	@Override
	public void refresh() {
		loadUserInfo(true);
	}
}
