package com.dorsario.ydzw.app.activity.workreport;

import android.content.Intent;
import android.view.View;

/**
 * Opens the type picker on the form's current report type.
 */
class WorkReportAddTypeListener implements View.OnClickListener
{
	final WorkReportAddActivity activity;

	WorkReportAddTypeListener(WorkReportAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		// The picker gets the form's current reportType under the same "type" key the result comes
		// back in.
		intent.putExtra("type", activity.reportType);
		// 1016 must match the code WorkReportAddActivity uses to read the "type" result.
		activity.startActivityForResult(ReportTypeActivity.class, intent, 1016);
	}
}
