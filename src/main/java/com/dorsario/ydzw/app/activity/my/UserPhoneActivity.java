/*
 * Supplies a new UserPhoneFragment as the root fragment shown by the base fragment activity.
 */
package com.dorsario.ydzw.app.activity.my;

import com.bralaren.framework.fragment.BaseFragment;
import com.dorsario.ydzw.app.fragment.my.UserPhoneFragment;
import com.dorsario.ydzw.fragment.BaseFragmentActivity;

/**
 * 手机号码绑定界面容器
 */
public class UserPhoneActivity extends BaseFragmentActivity{

	@Override
	protected BaseFragment getRootFragment() {
		return new UserPhoneFragment();
	}

}
