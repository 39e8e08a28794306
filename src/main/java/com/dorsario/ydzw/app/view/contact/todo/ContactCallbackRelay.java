package com.dorsario.ydzw.app.view.contact.todo;

import android.view.View;

import com.dorsario.ydzw.app.entity.ContactEntity;

import java.util.ArrayList;

/**
 * Forwards row events to the list's current contactCallback, dropping them while none is set.
 */
class ContactCallbackRelay implements com.dorsario.ydzw.app.view.contact.contact.ListView.IContactCallback {

	final ListView view;
	
	ContactCallbackRelay(ListView view) {
		this.view = view;
	}
	
	@Override
	public void onContactCallback(ArrayList<ContactEntity> dataItems) {
		if (view.contactCallback != null)
			view.contactCallback.onContactCallback(dataItems);
	}

	@Override
	public void onContactClicked(View view, ContactEntity dataItem) {
		if (this.view.contactCallback != null)
			this.view.contactCallback.onContactClicked(view, dataItem);
	}

}
