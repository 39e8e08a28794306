/*
 * Closes the ApproveListActivity it holds when clicked, going back from the list.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.view.View;

class ListFinishListener implements View.OnClickListener {
	final ApproveListActivity activity;
	
	ListFinishListener(ApproveListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}	
}
