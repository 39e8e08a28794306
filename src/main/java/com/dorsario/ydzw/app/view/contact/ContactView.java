/*
 * Hosts the address-book screen: a search entry, the contact list and a letter index, inflated
 * from one layout whose children are injected by id. Listeners are attached in onBindListener: the
 * search entry hands the current list to a search fragment, and the letter index drives the list
 * through its own listener. The public methods only forward to the contact list, which keeps the
 * rows itself.
 */
package com.dorsario.ydzw.app.view.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.view.contact.contact.ListView;
import com.dorsario.ydzw.widget.LetterListView;

/**
 * The company address book: a search entry, the A-Z contact list and its letter index.
 */
public class ContactView extends MRelativeLayout<Object> {

	@ViewInject(R.id.action_search_entry)
	private View searchEntry;

	@ViewInject(R.id.common_listview)
	ListView contactList;

	@ViewInject(R.id.common_alphalistview)
	private LetterListView letterListView;

	public ContactView(Context context) {
		super(context);
	}

	public ContactView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.view_contact_user_view;
	}

	@Override
	protected void onApplyData() {
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		searchEntry.setOnClickListener(new SearchEntryClickListener(this));
		letterListView.setOnTouchingLetterChangedListener(new ContactLetterListener(this));
	}

	public void setContactCallback(ListView.IContactCallback contactCallback) {
		contactList.setContactCallback(contactCallback);
	}

	public void updateContactRole(ContactEntity contact) {
		contactList.updateContactRole(contact);
	}

	public void removeContact(String contactId) {
		contactList.removeContact(contactId);
	}

	public void addContact(ContactEntity contact) {
		contactList.addContact(contact);
	}

	public void refresh() {
		contactList.refresh();
	}
}
