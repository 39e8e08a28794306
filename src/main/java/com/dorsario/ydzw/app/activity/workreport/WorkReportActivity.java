/*
 * Hosts the work report list with back and add buttons. The add button opens a menu whose items
 * launch WorkReportAddActivity with request code 1015. A RESULT_OK for that code refreshes the
 * list. A local broadcast receiver for comment, praise and delete actions is registered in
 * onCreate and unregistered in onDestroy, so it lives exactly as long as the activity.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.view.workreport.list.ListView;

public class WorkReportActivity extends LoadingActivity2
{
	@ViewInject(R.id.activity_back_image)
	private ImageView backButton;

	/**
	 * Package-private so WorkReportAddClickListener can anchor the drop-down menu under it.
	 */
	@ViewInject(R.id.activity_add_image)
	ImageView addButton;

	@ViewInject(R.id.app_workreport_list)
	ListView reportList;

	/**
	 * One instance is used for both register and unregister, so the same object that was added is
	 * removed.
	 */
	private BroadcastReceiver receiver = new WorkReportReceiver(this);

	private void registerReportReceiver()
	{
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_workreport_comment");
		filter.addAction("action_workreport_praise");
		filter.addAction("action_workreport_delete");

		Application.get().registerLocalReceiver(receiver, filter);
	}

	private void unregisterReportReceiver()
	{
		Application.get().unregisterLocalReceiver(receiver);
	}

	@Override
	protected boolean getAutoLoading()
	{
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
		// 1015 is the request code WorkReportAddMenuItemListener uses. AddReportCallback sets
		// RESULT_OK only after a successful add, so cancelled or failed adds do not reload the
		// list.
		case 1015:
			if (resultCode == RESULT_OK)
			{
				reportList.refresh();
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onBindListener()
	{
		super.onBindListener();
		backButton.setOnClickListener(new WorkReportBackListener(this));
		addButton.setOnClickListener(new WorkReportAddClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_workreport);

		registerReportReceiver();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unregisterReportReceiver();
	}
}
