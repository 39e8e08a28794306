/*
 * Click handler for the second category: it stores type 2 on the activity and redraws, so only
 * that item is checked.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.view.View;

class ReportTypeSelectTwoListener implements View.OnClickListener
{
	final ReportTypeActivity activity;

	ReportTypeSelectTwoListener(ReportTypeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.reportType = 2;
		activity.updateCategorySelection();
	}
}
