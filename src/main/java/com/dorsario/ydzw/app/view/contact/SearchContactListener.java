/*
 * Callback given to each search row; a tap starts UserInfoActivity with the tapped contact under
 * the "contact" extra, using the list's context.
 */
package com.dorsario.ydzw.app.view.contact;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.contact.UserInfoActivity;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.view.contact.contact.ListView.IContactCallback;

import java.util.ArrayList;

/**
 * Opens the card of a contact tapped in the search result.
 */
class SearchContactListener implements IContactCallback {

	final SearchListView listView;

	SearchContactListener(SearchListView listView) {
		this.listView = listView;
	}

	@Override
	public void onContactClicked(View view, ContactEntity contact) {
		Intent intent = new Intent(listView.getContext(), UserInfoActivity.class);
		intent.putExtra("contact", contact);
		listView.getContext().startActivity(intent);
	}

	/**
	 * The list-loaded callback has no use for search results, so it does nothing.
	 */
	@Override
	public void onContactCallback(ArrayList<ContactEntity> dataSource) {
	}
}
