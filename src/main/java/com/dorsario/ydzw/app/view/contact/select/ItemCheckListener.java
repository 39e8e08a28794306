/*
 * Writes a member row checkbox's checked state back into the row's ContactUserEntity, where
 * ListView.getSelectArray later finds it.
 */
package com.dorsario.ydzw.app.view.contact.select;

import android.widget.CompoundButton;

class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final ListItem item;
	
	ItemCheckListener(ListItem item) {
		this.item = item;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		item.mDataItem.isChecked = isChecked;
	}

}
