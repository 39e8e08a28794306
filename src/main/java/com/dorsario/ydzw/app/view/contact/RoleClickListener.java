/*
 * Closes the contact menu, then tells its listener, if one is set, that the role item was chosen.
 */
package com.dorsario.ydzw.app.view.contact;

import android.view.View;

class RoleClickListener implements View.OnClickListener {

	final ContactMenu menu;

	RoleClickListener(ContactMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.dismiss();
		if (menu.menuListener != null)
			menu.menuListener.onRoleItemClick(v);
	}
}
