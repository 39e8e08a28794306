/*
 * Sits between the list rows and the callback set on the ListView. Rows hold only this proxy, and
 * each call goes to whatever callback is set at that moment, or is dropped when none is set.
 */
package com.dorsario.ydzw.app.view.contact.contact;

import android.view.View;

import com.dorsario.ydzw.app.entity.ContactEntity;

import java.util.ArrayList;

class ContactCallbackProxy implements ListView.IContactCallback{
	
	final ListView listView;
	
	ContactCallbackProxy(final ListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void onContactCallback(ArrayList<ContactEntity> dataSource) {
		if (listView.mContactCallback != null) {
			listView.mContactCallback.onContactCallback(dataSource);
		}
	}
	
	@Override
	public void onContactClicked(View v, ContactEntity contact) {
		if (listView.mContactCallback != null) {
			listView.mContactCallback.onContactClicked(v, contact);
		}
	}
}
