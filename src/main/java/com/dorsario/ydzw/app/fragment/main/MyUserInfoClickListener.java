/*
 * Opens the UserInfoActivity in the my package, not the contact one, when the profile row or the
 * avatar is tapped.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.view.View;

import com.dorsario.ydzw.app.activity.my.UserInfoActivity;

class MyUserInfoClickListener implements View.OnClickListener {
	final MyFragment fragment;
	
	MyUserInfoClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.startActivity(UserInfoActivity.class);
	}
}
