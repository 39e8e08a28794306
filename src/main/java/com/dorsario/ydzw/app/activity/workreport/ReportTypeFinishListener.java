/*
 * Closes the type picker without calling setResult, so the caller gets RESULT_CANCELED and no
 * type.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.view.View;

class ReportTypeFinishListener implements View.OnClickListener
{
	final ReportTypeActivity activity;

	ReportTypeFinishListener(ReportTypeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
