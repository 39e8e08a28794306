/*
 * Handles contact-list callbacks for UserListActivity. In single-select mode, clicking a contact
 * ends the activity with RESULT_OK and returns that ContactEntity under the "contact" extra.
 */
package com.dorsario.ydzw.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.view.contact.contact.ListView.IContactCallback;

import java.util.ArrayList;

class ContactPickListener implements IContactCallback {

	final UserListActivity activity;

	ContactPickListener(UserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onContactCallback(ArrayList<ContactEntity> contacts) {
		// Nothing to do.
	}

	@Override
	public void onContactClicked(View v, ContactEntity contact) {
		// In multiple mode a click is ignored here, so the activity stays open.
		if (!activity.multiple) {
			Intent data = new Intent();
			data.putExtra("contact", contact);
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		}
	}
}
