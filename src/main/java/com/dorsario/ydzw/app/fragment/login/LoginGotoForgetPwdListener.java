/*
 * Opens ForgetPwdFragment in the host activity under the tag forgetpwd when the reset link is
 * tapped.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class LoginGotoForgetPwdListener implements View.OnClickListener {
	final LoginFragment fragment;
	LoginGotoForgetPwdListener(LoginFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		// The host activity must be a BaseFragmentActivity, or this cast throws
		// ClassCastException.
		BaseFragmentActivity baseActivity = (BaseFragmentActivity) fragment.getActivity();
		baseActivity.addFragment(ForgetPwdFragment.class, "forgetpwd");
	}

}
