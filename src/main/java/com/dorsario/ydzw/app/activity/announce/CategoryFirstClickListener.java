/*
 * Selects the first option: sets CategoryActivity's category to 1, then reapplies so only
 * firstOption is true.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

class CategoryFirstClickListener implements android.view.View.OnClickListener {

	final CategoryActivity activity;

	CategoryFirstClickListener(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.category = 1;
		activity.applyDataSource();
	}
}
