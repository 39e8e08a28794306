/*
 * Sends a tap on a department row to its action callback, except for the empty placeholder entry,
 * which is ignored.
 */
package com.dorsario.ydzw.app.view.dept;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

	final ListItem item;
	
	ItemClickListener(ListItem item) {
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		if (item.mDataItem.isEmpty())
			return;
		if (item.actionCallback != null)
			item.actionCallback.onDeptClicked(v, item.mDataItem);
	}

}
