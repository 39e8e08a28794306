/*
 * Opens ContactActivity when the my tab's contact row is tapped; MyFragment binds this listener in
 * onBindListener.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.view.View;

import com.dorsario.ydzw.app.activity.contact.ContactActivity;

class MyContactClickListener implements View.OnClickListener {
	final MyFragment fragment;
	
	MyContactClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.startActivity(ContactActivity.class);
	}
}
