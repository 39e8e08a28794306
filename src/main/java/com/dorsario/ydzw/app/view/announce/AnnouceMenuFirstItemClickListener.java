/*
 * Dismisses AnnouceMenu when its first item is tapped. If a listener is set, it then reports
 * position 0 along with that item's current text.
 */
package com.dorsario.ydzw.app.view.announce;

import android.view.View;

class AnnouceMenuFirstItemClickListener implements View.OnClickListener {
	final AnnouceMenu menu;
	
	AnnouceMenuFirstItemClickListener(AnnouceMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.dismiss();
		if(menu.listener != null) {
			menu.listener.onItemClick(v, 0, menu.firstItem.getText().toString());
		}
	}
}
