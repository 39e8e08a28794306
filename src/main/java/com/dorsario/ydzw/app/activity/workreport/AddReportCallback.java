/*
 * Reports the result of a work report submission back to WorkReportAddActivity. When a response is
 * parsed, it shows the server's message, or a default string if that message is empty. Success
 * sets RESULT_OK and closes the activity. Failure and errors call gotoSuccessful and leave the
 * activity open.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.app.Activity;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class AddReportCallback extends Callback<Void>
{
	final WorkReportAddActivity activity;

	AddReportCallback(WorkReportAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onError(Entity<Void> entity)
	{
		// An entity status of -2 only suppresses the failure toast; gotoSuccessful still runs for
		// every error.
		if(entity.getEntityStatus()!=-2)
			activity.showToastMessage(R.string.workreport_add_fail);
		activity.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<Void> entity)
	{
		IParser<Void> parser = entity.getParser();
		String message = parser.getMessage();
		if (parser.getIsOk())
		{
			if (TextUtils.isEmpty(message))
				message = activity.getString(R.string.workreport_add_success);
			activity.showToastMessage(message);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else
		{
			if (TextUtils.isEmpty(message))
				message = activity.getString(R.string.workreport_add_fail);
			activity.showToastMessage(message);
			activity.gotoSuccessful();
		}
	}
}
