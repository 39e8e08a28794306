package com.dorsario.ydzw.app.activity.approve;

import android.content.Intent;
import android.view.View;

/**
 * Opens the approval list filtered to one type (2 from me, 3 to me, 4 cc me).
 */
class StartListListener implements View.OnClickListener {
	final ApproveActivity activity;
	private final int type;
	private final int nameResId;
	
	StartListListener(ApproveActivity activity, int type, int nameResId) {
		this.activity = activity;
		this.type = type;
		this.nameResId = nameResId;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("type", type);
		// The same string resource becomes the list screen's title.
		intent.putExtra("name", activity.getString(nameResId));
		activity.startActivity(ApproveListActivity.class, intent);
	}	
}
