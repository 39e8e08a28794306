package com.bralaren.framework.activity;

import android.app.Activity;

/**
 * The back key press of {@link BaseExpandableListActivity}.
 */
class BackKeyTask extends BackKeyThread {

	/**
	 * Behaves exactly as BackKeyThread; call start() to press back.
	 */
	BackKeyTask(Activity activity) {
		super(activity);
	}
}
