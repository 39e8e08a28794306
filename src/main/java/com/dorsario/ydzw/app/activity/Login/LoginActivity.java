/*
 * Shows LoginFragment as the root fragment and, on creation, asks ActivityManager to pop the
 * activities before this one.
 */
package com.dorsario.ydzw.app.activity.Login;

import android.os.Bundle;

import com.bralaren.framework.fragment.BaseFragment;
import com.bralaren.framework.manager.ActivityManager;
import com.dorsario.ydzw.app.fragment.login.LoginFragment;
import com.dorsario.ydzw.fragment.BaseFragmentActivity;

public class LoginActivity extends BaseFragmentActivity {

	@Override
	protected BaseFragment getRootFragment() {
		return new LoginFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstantState) {
		super.onCreate(savedInstantState);
		// Runs after super.onCreate, once per creation, with no opt-out flag as InitActivity has.
		ActivityManager.get().popupAllActivityBeforeThis(this);
	}
}
