/*
 * Finishes AnnounceActivity when its back button is clicked; no result is set here.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

class AnnounceBackClickListener implements android.view.View.OnClickListener {

	final AnnounceActivity activity;

	AnnounceBackClickListener(AnnounceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
