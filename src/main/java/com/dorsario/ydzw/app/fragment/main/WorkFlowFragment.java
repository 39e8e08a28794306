/*
 * Runs the workflow tab, which holds a general workflow list and a query list given the current
 * user's id. onApplyData registers WorkFlowReceiver and hands both lists this fragment. The
 * receiver then refreshes both lists on comment, praise, delete and company-switch broadcasts, and
 * onDestroy unregisters it. onBindListener gives the title bar's menu, add and title views their
 * click listeners.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.view.workflow.list.ListView;
import com.dorsario.ydzw.app.view.workflow.list.QueryListView;
import com.dorsario.ydzw.fragment.LoadingFragment2;

public class WorkFlowFragment extends LoadingFragment2{
	@ViewInject(R.id.global_title_menu_button)
	private ImageView menuButton;
	@ViewInject(R.id.global_title_text)
	TextView titleView;
	@ViewInject(R.id.global_title_add_button)
	private ImageView addButton;
	/**
	 * listView and queryListView are package-visible because WorkFlowReceiver refreshes both of
	 * them directly.
	 */
	@ViewInject(R.id.workflow_widget_listview)
	ListView listView;
	@ViewInject(R.id.workflow_widget_ownlist)
	QueryListView queryListView;
	private BroadcastReceiver workflowReceiver = new WorkFlowReceiver(this);
	
	private void registerReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		// These four actions are exactly the ones WorkFlowReceiver acts on; an action missing from
		// this filter never reaches the receiver.
		intentFilter.addAction("action_workflow_comment");
		intentFilter.addAction("action_workflow_praise");
		intentFilter.addAction("action_workflow_delete");
		intentFilter.addAction("action_company_switch");
		Application.get_2().registerLocalReceiver(workflowReceiver, intentFilter);
	}
	
	private void unregisterReceiver() {
		Application.get_2().unregisterLocalReceiver(workflowReceiver);
	}
	
	@Override
	protected boolean getAutoLoading() {
		return false;
	}
	
	@Override
	protected int getContentResId() {
		return R.layout.main_fragment_workflow;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1014:
			// A successful result for request 1014 reloads only the general list and leaves the
			// query list as it is.
			if(resultCode == Activity.RESULT_OK) {
				listView.refresh();
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onApplyData() {
		super.onApplyData();
		registerReceiver();
		listView.setFragment(this);
		queryListView.setFragment(this);
		queryListView.setUserId(UserEntity.get().id);
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		menuButton.setOnClickListener(new WorkFlowSlideToggleListener(this));
		addButton.setOnClickListener(new WorkFlowAddClickListener(this));
		titleView.setOnClickListener(new WorkFlowMenuClickListener(this));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver();
	}
}
