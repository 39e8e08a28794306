/*
 * Shows the menu from AddMenu.get() below AnnounceActivity's add button. It attaches a new item
 * listener on each click so menu picks reach this activity.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

import com.dorsario.ydzw.app.view.announce.AddMenu;

class AnnounceAddMenuClickListener implements android.view.View.OnClickListener {

	final AnnounceActivity activity;

	AnnounceAddMenuClickListener(AnnounceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		AddMenu addMenu = AddMenu.get();
		addMenu.setMenuListener(new AddMenuItemClickListener(this));
		addMenu.showAsDropDown(activity.addButton);
	}
}
