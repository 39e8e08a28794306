/*
 * Accept button on an application row: passes the row's application to the row's callback with the
 * accept status, if a callback is set.
 */
package com.dorsario.ydzw.app.view.contact.apply;

import android.view.View;

import com.dorsario.ydzw.app.context.ContextConstant;

class AcceptClickListener implements View.OnClickListener {

	final ListItem item;

	AcceptClickListener(ListItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.actionCallback != null)
			item.actionCallback.onApplyAction(v, item.mDataItem, ContextConstant.APPLY_ACCEPT);
	}
}
