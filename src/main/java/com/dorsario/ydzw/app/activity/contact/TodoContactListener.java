package com.dorsario.ydzw.app.activity.contact;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.view.contact.contact.ListView.IContactCallback;

import java.util.ArrayList;

/**
 * 联系人touch事件
 */
class TodoContactListener implements IContactCallback {

	final TodoActivity activity;
	TodoContactListener(TodoActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onContactClicked(View v, ContactEntity contact) {
		Intent intent = new Intent();
		// The clicked contact goes to UserInfoActivity under the "contact" key.
		intent.putExtra("contact", contact);
		this.activity.startActivity(UserInfoActivity.class, intent);
	}

	@Override
	public void onContactCallback(ArrayList<ContactEntity> data) {
	}

}
