/*
 * Opens RegistFragment in the host activity under the tag regist when the register link is tapped.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class LoginGotoRegistListener implements View.OnClickListener {
	final LoginFragment fragment;
	LoginGotoRegistListener(LoginFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		// The host activity must be a BaseFragmentActivity, or this cast throws
		// ClassCastException.
		BaseFragmentActivity baseActivity = (BaseFragmentActivity) fragment.getActivity();
		baseActivity.addFragment(RegistFragment.class, "regist");
	}

}
