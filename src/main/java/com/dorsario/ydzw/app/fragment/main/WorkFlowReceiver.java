/*
 * Refreshes both of WorkFlowFragment's lists when any of the four workflow or company-switch
 * actions it is registered for arrives. Any other action is ignored.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WorkFlowReceiver extends BroadcastReceiver {
	final WorkFlowFragment fragment;
	
	WorkFlowReceiver(WorkFlowFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if("action_workflow_comment".equals(action) 
		|| "action_workflow_praise".equals(action)
		|| "action_workflow_delete".equals(action)
		|| "action_company_switch".equals(action)) {
			fragment.listView.refresh();
			fragment.queryListView.refresh();
		}
	}
}
