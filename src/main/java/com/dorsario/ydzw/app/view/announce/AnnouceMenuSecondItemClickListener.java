/*
 * Dismisses AnnouceMenu when its second item is tapped. If a listener is set, it then reports
 * position 1 along with that item's current text.
 */
package com.dorsario.ydzw.app.view.announce;

import android.view.View;

class AnnouceMenuSecondItemClickListener implements View.OnClickListener {
	final AnnouceMenu menu;
	
	AnnouceMenuSecondItemClickListener(AnnouceMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.dismiss();
		if(menu.listener != null) {
			menu.listener.onItemClick(v, 1, menu.secondItem.getText().toString());
		}
	}
}
