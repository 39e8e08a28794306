/*
 * Copies the rows of the contact list that are real contacts into a new list, adds the search
 * fragment to the hosting activity and passes that list as the "contacts" argument.
 */
package com.dorsario.ydzw.app.view.contact;

import android.os.Bundle;
import android.view.View;

import com.dorsario.ydzw.app.context.FragmentConstant;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.fragment.SearchFragment;
import com.dorsario.ydzw.fragment.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * Opens the contact search over the list, handing it the listed people (no header rows).
 */
class SearchEntryClickListener implements View.OnClickListener {

	final ContactView view;

	SearchEntryClickListener(ContactView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		ArrayList<ContactEntity> contacts = new ArrayList<ContactEntity>();
		ArrayList<ContactEntity> dataSource = view.contactList.getDataSource();
		// A list not yet loaded gives an empty search set, and the search still opens.
		if (dataSource != null) {
			for (int i = 0; i < dataSource.size(); i++) {
				if (dataSource.get(i).isContact()) {
					contacts.add(dataSource.get(i));
				}
			}
		}
		// The view's context must be a BaseFragmentActivity for this cast.
		SearchFragment fragment = ((BaseFragmentActivity) view.getContext()).addFragment(SearchFragment.class,
				FragmentConstant.CONTACTSEARCH);
		Bundle args = new Bundle();
		args.putSerializable("contacts", contacts);
		fragment.setArguments(args);
	}
}
