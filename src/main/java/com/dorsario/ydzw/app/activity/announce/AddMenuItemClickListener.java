/*
 * Handles a pick from the add menu. The clicked position becomes the "type" extra for
 * AnnounceAddActivity, which is started with request code 1011; AnnounceActivity answers that code
 * by refreshing its list.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.view.announce.AddMenu.IMenuItemClickListener;

class AddMenuItemClickListener implements IMenuItemClickListener {

	final AnnounceAddMenuClickListener owner;

	AddMenuItemClickListener(AnnounceAddMenuClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(View v, int position) {
		Intent intent = new Intent();
		intent.putExtra("type", position);
		owner.activity.startActivityForResult(AnnounceAddActivity.class, intent, 1011);
	}
}
