/*
 * Opens StoreListActivity from the feed with request code 1003. DynamicActivity reads the returned
 * "id" extra and applies it as the list's department id.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.view.View;

import com.dorsario.ydzw.app.activity.select.StoreListActivity;

class StoreListOpenListener implements View.OnClickListener {
	final DynamicActivity activity;

	StoreListOpenListener(DynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(StoreListActivity.class,
				1003);
	}
}
