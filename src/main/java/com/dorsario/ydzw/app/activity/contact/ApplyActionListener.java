/*
 * Passes each action taken on a row of the apply list to ApplyActivity.apply, with that row's
 * apply entity and the chosen status; the view is not used.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

import com.dorsario.ydzw.app.entity.ApplyEntity;
import com.dorsario.ydzw.app.view.contact.apply.ListView.IActionCallback;

class ApplyActionListener implements IActionCallback {

	final ApplyActivity activity;

	ApplyActionListener(ApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onApplyAction(View view, ApplyEntity apply, int status) {
		activity.apply(apply, status);
	}
}
