/*
 * When the avatar or the user row is tapped, opens the user info screen. After 800 ms it posts
 * LeftMenuToggleRunnable, which toggles the sliding menu.
 */
package com.dorsario.ydzw.app.fragment;

import android.os.Handler;
import android.view.View;

import com.dorsario.ydzw.app.activity.my.UserInfoActivity;

class LeftMenuAvatarClickListener implements View.OnClickListener {

	final LeftMenuFragment fragment;

	LeftMenuAvatarClickListener(LeftMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(UserInfoActivity.class);
		new Handler().postDelayed(new LeftMenuToggleRunnable(this), 800);
	}
}
