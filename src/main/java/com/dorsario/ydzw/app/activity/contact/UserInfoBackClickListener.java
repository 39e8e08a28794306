/*
 * Finishes the UserInfoActivity passed in whenever the bound back view is clicked.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

class UserInfoBackClickListener implements View.OnClickListener {

	final UserInfoActivity activity;
	UserInfoBackClickListener(UserInfoActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
