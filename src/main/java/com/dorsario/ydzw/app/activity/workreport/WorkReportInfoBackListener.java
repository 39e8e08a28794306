/*
 * Title bar back-icon handler that finishes WorkReportInfoActivity without setting a result.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.view.View;

class WorkReportInfoBackListener implements View.OnClickListener
{
	final WorkReportInfoActivity activity;

	WorkReportInfoBackListener(WorkReportInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
