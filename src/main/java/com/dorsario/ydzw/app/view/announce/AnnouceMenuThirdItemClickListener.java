/*
 * Dismisses AnnouceMenu when its third item is tapped. If a listener is set, it then reports
 * position 2 along with that item's current text.
 */
package com.dorsario.ydzw.app.view.announce;

import android.view.View;

class AnnouceMenuThirdItemClickListener implements View.OnClickListener {
	final AnnouceMenu menu;
	
	AnnouceMenuThirdItemClickListener(AnnouceMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.dismiss();
		if(menu.listener != null) {
			menu.listener.onItemClick(v, 2, menu.thirdItem.getText().toString());
		}
	}
}
