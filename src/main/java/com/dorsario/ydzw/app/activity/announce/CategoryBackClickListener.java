/*
 * Leaves CategoryActivity via finish without a result, so AnnounceActivity keeps its current
 * category.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

class CategoryBackClickListener implements android.view.View.OnClickListener {

	final CategoryActivity activity;

	CategoryBackClickListener(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
