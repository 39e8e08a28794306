/*
 * Closes AnnounceInfoActivity when the title bar's left icon is clicked, without setting a result.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.View;

class InfoBackClickListener implements android.view.View.OnClickListener {

	final AnnounceInfoActivity activity;

	InfoBackClickListener(AnnounceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
