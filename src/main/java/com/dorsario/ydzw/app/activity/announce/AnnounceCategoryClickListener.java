package com.dorsario.ydzw.app.activity.announce;

import android.content.Intent;
import android.view.View;

/**
 * Opens the category picker on the list's current type, with the "all" option shown.
 */
class AnnounceCategoryClickListener implements android.view.View.OnClickListener {

	final AnnounceActivity activity;

	AnnounceCategoryClickListener(AnnounceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Passes the list's current type so the picker opens on it.
		intent.putExtra("category", activity.listView.getType());
		intent.putExtra("showall", true);
		// 1010 is the request code AnnounceActivity reads the "category" result under.
		activity.startActivityForResult(CategoryActivity.class, intent, 1010);
	}
}
