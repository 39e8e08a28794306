/*
 * Selects the all option: sets CategoryActivity's category to 0, then reapplies so only allOption
 * is true.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

class CategoryAllClickListener implements android.view.View.OnClickListener {

	final CategoryActivity activity;

	CategoryAllClickListener(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.category = 0;
		activity.applyDataSource();
	}
}
