package com.dorsario.ydzw.app.activity.sign;

import android.view.View;

/**
 * Switches the sign list between everyone's records and mine.
 */
class SignTabClickListener implements View.OnClickListener {
	final SignListActivity activity;
	/**
	 * Fixed when the listener is built; each tab gets its own listener instance.
	 */
	private final boolean mine;

	SignTabClickListener(SignListActivity activity, boolean mine) {
		this.activity = activity;
		this.mine = mine;
	}

	@Override
	public void onClick(View v) {
		activity.showList(mine);
	}
}
