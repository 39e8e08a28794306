/*
 * Closes the contact menu, then tells its listener, if one is set, that removal was chosen.
 */
package com.dorsario.ydzw.app.view.contact;

import android.view.View;

class RemoveClickListener implements View.OnClickListener {

	final ContactMenu menu;

	RemoveClickListener(ContactMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.dismiss();
		if (menu.menuListener != null)
			menu.menuListener.onRemoveItemClick(v);
	}
}
