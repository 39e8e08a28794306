/*
 * Forwards a tap on a company row to the row's callback. It skips companies that are still pending
 * application and rows that have no callback set.
 */
package com.dorsario.ydzw.app.view.leftmenu;

import android.view.View;

class CompanyClickListener implements View.OnClickListener {

	final ListItem item;
	
	CompanyClickListener(ListItem item) {
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		if (!item.mDataItem.applying && item.actionCallback != null) {
			item.actionCallback.onCompanyClicked(v, item.mDataItem);
		}
	}
}
