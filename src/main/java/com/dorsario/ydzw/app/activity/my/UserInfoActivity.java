/*
 * Supplies a new UserInfoFragment as the root fragment shown by the base fragment activity.
 */
package com.dorsario.ydzw.app.activity.my;

import com.bralaren.framework.fragment.BaseFragment;
import com.dorsario.ydzw.app.fragment.my.UserInfoFragment;
import com.dorsario.ydzw.fragment.BaseFragmentActivity;

/**
 * 个人认证界面容器
 */
public class UserInfoActivity extends BaseFragmentActivity{

	@Override
	protected BaseFragment getRootFragment() {
		return new UserInfoFragment();
	}

}
