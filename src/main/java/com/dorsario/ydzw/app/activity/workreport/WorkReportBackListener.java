/*
 * Back button handler for the report list; it only finishes WorkReportActivity.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.view.View;

class WorkReportBackListener implements View.OnClickListener
{
	final WorkReportActivity activity;

	WorkReportBackListener(WorkReportActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
