/*
 * Closes the popup, then reports its fixed status for the popup's current application to the
 * callback, if one is set.
 */
package com.dorsario.ydzw.app.view.contact.apply;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {

	final ApplyMenu menu;
	private final int status;

	MenuItemClickListener(ApplyMenu menu, int status) {
		this.menu = menu;
		this.status = status;
	}

	@Override
	public void onClick(View v) {
		menu.dismiss();
		if (menu.actionCallback != null)
			menu.actionCallback.onApplyAction(v, menu.apply, status);
	}
}
