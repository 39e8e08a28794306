/*
 * Opens UserSelectActivity with an empty intent under request code 1013. AnnounceAddActivity
 * handles that code by keeping the returned SelectRange as rangeText's tag.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.UserSelectActivity;

class AddRangeClickListener implements android.view.View.OnClickListener {

	final AnnounceAddActivity activity;

	AddRangeClickListener(AnnounceAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		activity.startActivityForResult(UserSelectActivity.class, intent, 1013);
	}
}
