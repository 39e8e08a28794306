/*
 * Reports a tap on the remove badge, together with the item's user, to onRemoveUserClicked(View,
 * UserInfoEntity); does nothing without a callback.
 */
package com.dorsario.ydzw.app.view.dept.user;

import android.view.View;

class GridItemRemoveClickListener implements View.OnClickListener {
	
	final GridItem gridItem;
	
	GridItemRemoveClickListener(GridItem view) {
		this.gridItem = view;
	}
	
	@Override
	public void onClick(View v) {
		if (gridItem.actionCallback != null) {
			gridItem.actionCallback.onRemoveUserClicked(v, gridItem.mDataItem);
		}
	}
}
