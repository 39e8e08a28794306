/*
 * Dismisses AddMenu when its first item is tapped, then reports position 1 only if a listener is
 * set.
 */
package com.dorsario.ydzw.app.view.announce;

import android.view.View;

class AddMenuFirstItemClickListener implements View.OnClickListener {
	final AddMenu menu;
	
	AddMenuFirstItemClickListener(AddMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.dismiss();
		if(menu.listener != null) {
			menu.listener.onItemClick(v, 1);
		}
	}
}
