/*
 * Hosts the workflow list screen. onCreate registers a local receiver for the comment, praise and
 * delete workflow actions, and onDestroy unregisters it, so the receiver lives as long as the
 * activity. The title bar's right icon starts WorkFlowAddActivity with request code 1014. When
 * that screen returns RESULT_OK, which WorkFlowAddCallback sets only after a successful
 * submission, the list is refreshed.
 */
package com.dorsario.ydzw.app.activity.workflow;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.view.workflow.list.ListView;
import com.dorsario.ydzw.widget.TitleBar;

public class WorkFlowActivity extends LoadingActivity2 {
	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;
	@ViewInject(R.id.list)
	ListView listView;
	/**
	 * A single instance is used for both registering and unregistering, so the same object is
	 * removed in onDestroy.
	 */
	private BroadcastReceiver localReceiver = new WorkFlowReceiver(this);

	private void registerWorkFlowReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_workflow_comment");
		filter.addAction("action_workflow_praise");
		filter.addAction("action_workflow_delete");
		Application.get().registerLocalReceiver(localReceiver, filter);
	}

	private void unregisterWorkFlowReceiver() {
		Application.get().unregisterLocalReceiver(localReceiver);
	}
	
	@Override
	protected boolean getAutoLoading() {
		return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1014:
			// Any other result, such as leaving the add screen by its back icon, leaves the list
			// unchanged.
			if (resultCode == RESULT_OK) {
				listView.refresh();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new WorkFlowBackListener(this));
		titleBar.setRightIconOnClickListener(new WorkFlowAddClickListener(this));
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.workflow_activity);
		registerWorkFlowReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterWorkFlowReceiver();
	}
}
