/*
 * Opens SetActivity when the my tab's settings row is tapped; MyFragment binds this listener in
 * onBindListener.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.view.View;

import com.dorsario.ydzw.app.activity.my.SetActivity;

class MySetClickListener implements View.OnClickListener {
	final MyFragment fragment;
	
	MySetClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.startActivity(SetActivity.class);
	}
}
