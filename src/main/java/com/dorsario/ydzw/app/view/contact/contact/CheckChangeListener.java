/*
 * Copies the row checkbox state into the bound contact's isselected flag, which ListItem reads
 * back into the checkbox when it rebinds.
 */
package com.dorsario.ydzw.app.view.contact.contact;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener{
	
	final ListItem item;
	
	CheckChangeListener(final ListItem item) {
		this.item = item;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		item.mDataItem.isselected = isChecked;
	}
}
