/*
 * Closes the add form without a result, so WorkReportActivity does not refresh its list.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.view.View;

class WorkReportAddBackListener implements View.OnClickListener
{
	final WorkReportAddActivity activity;

	WorkReportAddBackListener(WorkReportAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
