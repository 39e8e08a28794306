/*
 * Reports a tap on a row or its avatar to the row's action callback with the row's current
 * contact, if a callback is set.
 */
package com.dorsario.ydzw.app.view.contact.contact;

import android.view.View;

class ListItemClickListener implements View.OnClickListener{
	
	final ListItem item;
	
	ListItemClickListener(final ListItem item) {
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		if (item.contactCallback != null) {
			item.contactCallback.onContactClicked(v, item.mDataItem);
		}
	}
}
