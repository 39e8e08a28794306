/*
 * Hands the title bar's right-title click to CategoryActivity.confirm, which returns the choice or
 * asks for one.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

class CategoryConfirmClickListener implements android.view.View.OnClickListener {

	final CategoryActivity activity;

	CategoryConfirmClickListener(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirm();
	}
}
