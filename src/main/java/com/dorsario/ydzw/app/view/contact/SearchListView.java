/*
 * A list of search hits with one row type and no paging; each row is a contact ListItem wired to a
 * single shared listener that opens the contact's card.
 */
package com.dorsario.ydzw.app.view.contact;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.widget.adapterview.MListView;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.view.contact.contact.ListItem;

/**
 * Contacts found by the search, shown as contact rows; a row opens the person's card.
 */
public class SearchListView extends MListView<ContactEntity> {

	/**
	 * One listener for all rows, created with the list so the rows need no reference of their own.
	 */
	private SearchContactListener contactListener = new SearchContactListener(this);

	public SearchListView(Context context) {
		super(context);
	}

	public SearchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean enabledLoadNextPage() {
		return false;
	}

	@Override
	protected ILayoutView<ContactEntity> getLayoutView(int position, ContactEntity contact, int itemType) {
		ListItem item = new ListItem(getContext());
		item.setActionCallback(contactListener);
		return item;
	}

	@Override
	protected int getListViewType() {
		return 0;
	}

	@Override
	protected void initializeListView() {
		super.initializeListView();
		// Zero divider height so the rows sit flush.
		setDividerHeight(0);
	}
}
