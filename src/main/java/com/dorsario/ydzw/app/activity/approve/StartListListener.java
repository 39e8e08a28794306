package com.dorsario.ydzw.app.activity.approve;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.R;

/**
 * Opens the approval list filtered to type 3.
 */
class StartListListener implements View.OnClickListener {
	final ApproveActivity activity;
	
	StartListListener(ApproveActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("type", 3);
		// The same string resource becomes the list screen's title.
		intent.putExtra("name", activity.getString(R.string.app_want_to_ap_menu_title));
		activity.startActivity(ApproveListActivity.class, intent);
	}	
}
