package com.bralaren.framework.activity;

import android.view.View;

/**
 * A tap on the error view loads the data again.
 */
class RetryClickListener implements View.OnClickListener {
	final LoadingActivity activity;

	RetryClickListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each tap starts another load; taps during a load are not filtered here.
		activity.onApplyLoadingData();
	}
}
