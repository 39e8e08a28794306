/*
 * Title bar right-text handler that validates the checked category and returns it to the caller.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.view.View;

class ReportTypeSubmitListener implements View.OnClickListener
{
	final ReportTypeActivity activity;

	ReportTypeSubmitListener(ReportTypeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.returnSelectedType();
	}
}
