/*
 * Opens AnnounceInfoActivity for a tapped row, passing the row's announcement id under the key
 * "id". The id is read when the tap happens, not when the listener is created.
 */
package com.dorsario.ydzw.app.view.announce;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.announce.AnnounceInfoActivity;

class ListItemClickListener implements View.OnClickListener {

	final ListItem item;
	
	ListItemClickListener(ListItem item) {
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("id", item.mDataItem.id);
		item.startActivity(AnnounceInfoActivity.class, intent);
	}
}
