/*
 * Points the shared ApplyMenu at this row's application and callback before showing it.
 */
package com.dorsario.ydzw.app.view.contact.apply;

import android.view.View;

/**
 * Opens the refuse/delete menu under the tapped application.
 */
class ItemClickListener implements View.OnClickListener {

	final ListItem item;

	ItemClickListener(ListItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ApplyMenu menu = ApplyMenu.get();
		menu.setDataSource(item.mDataItem, item.actionCallback);
		// An x offset of the row width and a y offset of minus its height place the popup at the
		// row's right edge, level with the row.
		menu.showAsDropDown(item, item.getWidth(), -item.getHeight());
	}
}
