/*
 * Opens the init screen with the hideexit and keepbefore extras both set to true.
 */
package com.dorsario.ydzw.app.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.Login.InitActivity;

class LeftMenuLoginClickListener implements View.OnClickListener {

	final LeftMenuFragment fragment;

	LeftMenuLoginClickListener(LeftMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("hideexit", true);
		intent.putExtra("keepbefore", true);
		fragment.startActivity(InitActivity.class, intent);
	}
}
