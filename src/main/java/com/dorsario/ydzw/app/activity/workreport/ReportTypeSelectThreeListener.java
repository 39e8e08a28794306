/*
 * Click handler for the third category: it stores type 3 on the activity and redraws, so only that
 * item is checked.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.view.View;

class ReportTypeSelectThreeListener implements View.OnClickListener
{
	final ReportTypeActivity activity;

	ReportTypeSelectThreeListener(ReportTypeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.reportType = 3;
		activity.updateCategorySelection();
	}
}
