/*
 * Supplies a new CompanyInfoFragment as the root fragment shown by the base fragment activity.
 */
package com.dorsario.ydzw.app.activity.my;

import com.bralaren.framework.fragment.BaseFragment;
import com.dorsario.ydzw.app.fragment.my.CompanyInfoFragment;
import com.dorsario.ydzw.fragment.BaseFragmentActivity;

/**
 * 企业认证界面容器
 */
public class CompanyInfoActivity extends BaseFragmentActivity{

	@Override
	protected BaseFragment getRootFragment() {
		return new CompanyInfoFragment();
	}

}
