package com.dorsario.ydzw.widget;

import android.view.View;

/**
 * A tap on the blank view loads the data again.
 */
class BlankViewClickListener implements View.OnClickListener {

	final LoadingLayout layout;

	BlankViewClickListener(LoadingLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		// Every tap on the blank view starts the layout's load again.
		layout.onApplyLoadingData();
	}
}
