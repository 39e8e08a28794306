/*
 * Answers the contact view's callbacks for ContactFragment: each time the view reports its data,
 * it rewrites the title bar with a count of real contacts, and a tap on an entry opens the contact
 * detail screen.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.contact.UserInfoActivity;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.view.contact.contact.ListView.IContactCallback;

import java.util.ArrayList;

class ContactCallbackAdapter implements IContactCallback {
	final ContactFragment fragment;
	
	ContactCallbackAdapter(ContactFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onContactCallback(ArrayList<ContactEntity> numContacts) {
		// Only entries whose isContact() is true are counted, and a null list leaves 0. For
		// example, five entries of which three are contacts put 3 between the parentheses after
		// the title.
		int contactCount = 0;
		if (numContacts != null) {
			for (int i = 0; i < numContacts.size(); i++) {
				if (numContacts.get(i).isContact()) {
					++contactCount;
				}
			}
		}
		fragment.titleBar
				.setTitle(fragment.getString(R.string.contact_title)
						+ "(" + contactCount + "\u4eba)");
	}

	@Override
	public void onContactClicked(View view, ContactEntity contactEntity) {
			// The tapped entity is passed on as the serializable "contact" extra.
			Intent intent = new Intent();
			intent.putExtra("contact", contactEntity);
			fragment.startActivity(UserInfoActivity.class, intent);	
	}
}
