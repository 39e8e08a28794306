/*
 * Selects the second option: sets CategoryActivity's category to 2, then reapplies so only
 * secondOption is true.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

class CategorySecondClickListener implements android.view.View.OnClickListener {

	final CategoryActivity activity;

	CategorySecondClickListener(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.category = 2;
		activity.applyDataSource();
	}
}
