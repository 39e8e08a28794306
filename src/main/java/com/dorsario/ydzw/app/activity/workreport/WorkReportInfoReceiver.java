/*
 * Broadcast receiver for the report detail screen; a report comment or praise action refreshes the
 * activity's comment list.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the report and its comments after a comment or praise.
 */
class WorkReportInfoReceiver extends BroadcastReceiver
{
	final WorkReportInfoActivity activity;

	WorkReportInfoReceiver(WorkReportInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		// Only the workreport action names count, so workflow broadcasts and report deletes leave
		// this screen alone.
		if ("action_workreport_comment".equals(action) || "action_workreport_praise".equals(action))
		{
			activity.commentList.refresh();
		}
	}
}
