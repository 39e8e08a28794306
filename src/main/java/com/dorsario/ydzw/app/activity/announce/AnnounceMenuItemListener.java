/*
 * Applies a category picked from the menu. The label takes the item's text and the list takes the
 * item's index as its type, then the list is cleared and refreshed.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

import com.dorsario.ydzw.app.view.announce.AnnouceMenu.IMenuItemClickListener;

class AnnounceMenuItemListener implements IMenuItemClickListener {

	final AnnounceTypeClickListener owner;

	AnnounceMenuItemListener(AnnounceTypeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(View view, int index, String text) {
		owner.activity.typeText.setText(text);
		owner.activity.listView.setType(index);
		owner.activity.listView.clearData();
		owner.activity.listView.refresh();
	}
}
