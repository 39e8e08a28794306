/*
 * Lists approvals of one type, with the type and the title passed in the intent. Once data is
 * applied, it hands the type to the list view and registers RefreshReceiver for the local
 * "action_approve_refresh" broadcast. InfoCallback sends that broadcast after a status change, so
 * the list reloads. The receiver is unregistered in onDestroy.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.view.approve.ListView;
import com.dorsario.ydzw.widget.TitleBar;

public class ApproveListActivity extends BaseActivity {
	@ViewInject(R.id.titlebar)
	private TitleBar titleBar;
	
	@ViewInject(R.id.approve_list_list)
	ListView list;
	
	private int type;
	private String name;
	
	private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_approve_list);
	}
	
	@Override
	protected void onQueryArguments(Intent intent) {
		super.onQueryArguments(intent);
		
		// A missing type defaults to 2; a missing name leaves null, which is passed to setTitle as
		// is.
		type = intent.getIntExtra("type", 2);
		name = intent.getStringExtra("name");
	}
	
	@Override
	protected void onApplyData() {
		super.onApplyData();
		
		titleBar.setTitle(name);
		list.setType(type);
		
		registerRefreshReceiver();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		unregisterRefreshReceiver();
	}
	
	private void registerRefreshReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_approve_refresh");
								
		Application.get().registerLocalReceiver(refreshReceiver, intentFilter);
	}
	
	private void unregisterRefreshReceiver() {
		Application.get().unregisterLocalReceiver(refreshReceiver);
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		
		titleBar.setLeftIconOnClickListener(new ListFinishListener(this));
	}
}
