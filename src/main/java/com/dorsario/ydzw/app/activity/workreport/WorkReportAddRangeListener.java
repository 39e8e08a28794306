/*
 * Opens UserSelectActivity with an empty intent and request code 1013.
 * WorkReportAddActivity.onActivityResult reads the returned "range" extra, saves it as the
 * preference and shows it.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.UserSelectActivity;

class WorkReportAddRangeListener implements View.OnClickListener
{
	final WorkReportAddActivity activity;

	WorkReportAddRangeListener(WorkReportAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		activity.startActivityForResult(UserSelectActivity.class, intent,
				1013);
	}
}
