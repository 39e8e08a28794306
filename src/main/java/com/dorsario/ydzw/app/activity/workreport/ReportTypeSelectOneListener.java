/*
 * Click handler for the first category: it stores type 1 on the activity and redraws, so only that
 * item is checked.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.view.View;

class ReportTypeSelectOneListener implements View.OnClickListener
{
	final ReportTypeActivity activity;

	ReportTypeSelectOneListener(ReportTypeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.reportType = 1;
		activity.updateCategorySelection();
	}
}
