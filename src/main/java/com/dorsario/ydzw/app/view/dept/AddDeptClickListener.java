/*
 * Closes the add menu, then passes the department item's click to the menu listener if one is set.
 */
package com.dorsario.ydzw.app.view.dept;

import android.view.View;

class AddDeptClickListener implements View.OnClickListener {

	final AddMenu menu;
	
	AddDeptClickListener(AddMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(View v) {
		menu.dismiss();
		if (menu.menuListener != null)
			menu.menuListener.onAddDeptItemClick(v);
	}

}
