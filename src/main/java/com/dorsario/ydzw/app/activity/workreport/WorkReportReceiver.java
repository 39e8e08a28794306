/*
 * Broadcast receiver for the report list screen; each report comment, praise or delete action
 * refreshes the activity's report list.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the report list after a comment, praise or delete.
 */
class WorkReportReceiver extends BroadcastReceiver
{
	final WorkReportActivity activity;

	WorkReportReceiver(WorkReportActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		// A null action or one from the workflow screens matches none of these and is ignored.
		if ("action_workreport_comment".equals(action) || "action_workreport_praise".equals(action)
				|| "action_workreport_delete".equals(action))
		{
			activity.reportList.refresh();
		}
	}
}
