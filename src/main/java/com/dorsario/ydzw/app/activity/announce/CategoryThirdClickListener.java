/*
 * Selects the third option: sets CategoryActivity's category to 3, then reapplies so only
 * thirdOption is true.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

class CategoryThirdClickListener implements android.view.View.OnClickListener {

	final CategoryActivity activity;

	CategoryThirdClickListener(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.category = 3;
		activity.applyDataSource();
	}
}
