/*
 * Closes the edit menu, then passes the edit item's click to the menu listener if one is set.
 */
package com.dorsario.ydzw.app.view.dept;

import android.view.View;

class EditClickListener implements View.OnClickListener {

	final EditMenu menu;
	
	EditClickListener(EditMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(View v) {
		menu.dismiss();
		if (menu.menuListener != null)
			menu.menuListener.onEditItemClick(v);
	}

}
