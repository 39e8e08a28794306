/*
 * Title bar right-text handler that runs submitReport, which validates the three inputs before
 * sending anything.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.view.View;

class WorkReportAddSubmitListener implements View.OnClickListener
{
	final WorkReportAddActivity activity;

	WorkReportAddSubmitListener(WorkReportAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.submitReport();
	}
}
