/*
 * Loading list of contacts from ContactTodoListModel with paging disabled, drawn with the contact
 * module's ListItem rows. Row events go through a single ContactCallbackRelay to whatever callback
 * setContactCallback installed. removeContact deletes an entry by id and switches to the blank
 * state once the list becomes empty.
 */
package com.dorsario.ydzw.app.view.contact.todo;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.model.ContactTodoListModel;
import com.dorsario.ydzw.widget.LoadingListView;

import java.util.ArrayList;

public class ListView extends LoadingListView<ContactEntity> {

	public ListView(Context context) {
		super(context);
	}

	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected BaseListModel<ContactEntity> createMode() {
		ITaskContext context = mContext instanceof ITaskContext ? (ITaskContext) mContext : null;
		return new ContactTodoListModel(context);
	}

	@Override
	protected boolean enabledLoadNextPage() {
		return false;
	}

	@Override
	protected ILayoutView<ContactEntity> getLayoutView(int groupId, ContactEntity dataItem, int groupType) {
		com.dorsario.ydzw.app.view.contact.contact.ListItem item = new com.dorsario.ydzw.app.view.contact.contact.ListItem(mContext);
		// Every row in this list shows the allot option, whatever its group type.
		item.setShowAllot(true);
		item.setActionCallback(relayCallback);
		return item;
	}

	@Override
	protected int getViewTypeCount() {
		return 5;
	}
	
	com.dorsario.ydzw.app.view.contact.contact.ListView.IContactCallback contactCallback;
	private com.dorsario.ydzw.app.view.contact.contact.ListView.IContactCallback relayCallback = new ContactCallbackRelay(this);
	
	/**
	 * Removes only the first entry with a matching id. An unknown id removes nothing but still
	 * runs the empty check below.
	 */
	public void removeContact(String contactId) {
		ArrayList<ContactEntity> dataItems = getDataSource();
		if (dataItems != null) {
			for (int i = 0; i < dataItems.size(); i++) {
				if (dataItems.get(i).id.equals(contactId)) {
					removeData(i);
					break;
				}
			}
		}
		// Read again after removeData so the check sees the current list. For example, removing
		// the only entry leaves size 0, which calls gotoBlank.
		dataItems = getDataSource();
		if (dataItems != null && dataItems.size() < 1) {
			gotoBlank();
		}
	}
	
	public void setContactCallback(com.dorsario.ydzw.app.view.contact.contact.ListView.IContactCallback callback) {
		this.contactCallback = callback;
	}

}
