/*
 * Click handler that opens the report detail screen for the row's current data item, passed as the
 * "workreport" extra.
 */
package com.dorsario.ydzw.app.view.workreport.list;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.workreport.WorkReportInfoActivity;

import java.io.Serializable;

class OpenReportListener implements View.OnClickListener {
	
	final ListItem listItem;

	OpenReportListener(ListItem listItem) {
		super();
		this.listItem = listItem;
	}

	@Override
	public void onClick(View v) {
		// No component is set here; ListItem.startActivity receives the target class separately.
		Intent intent = new Intent();
		intent.putExtra("workreport", (Serializable) listItem.mDataItem);
		listItem.startActivity(WorkReportInfoActivity.class, intent);
	}
}
