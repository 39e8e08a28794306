/*
 * Lists the workflow entries of one user, given by the "id" and "name" extras. onApplyData
 * registers a local receiver for the comment, praise and delete actions, which onDestroy removes.
 * It also passes the id to the list and sets the title. When the id matches UserEntity.get(), the
 * title is fixed and the add icon is shown; otherwise the title is the name plus a suffix and the
 * icon is set to 0. Adding goes through request code 1014, and a RESULT_OK reply refreshes the
 * list.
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
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.view.workflow.list.QueryListView;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

public class WorkFlowQueryActivity extends LoadingActivity2 {
	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;
	@ViewInject(R.id.list)
	QueryListView listView;
	private String userId;
	private String userName;
	private BroadcastReceiver localReceiver = new WorkFlowQueryReceiver(this);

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
			// Only RESULT_OK from the add screen refreshes the list; every request code still
			// reaches the base class afterwards.
			if (resultCode == RESULT_OK) {
				listView.refresh();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		registerWorkFlowReceiver();
		listView.setUserId(userId);
		// equals is called on the stored user's id, so a null userId simply takes the other
		// branch.
		if(UserEntity.get().id.equals(userId)) {
			titleBar.setTitle("我的动态");
			titleBar.setRightIcon(R.drawable.workflow_add_btn);
		} else {
			titleBar.setTitle(userName + "的动态");
			titleBar.setRightIcon(0);
		}
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new WorkFlowQueryBackListener(this));
		titleBar.setRightIconOnClickListener(new WorkFlowQueryAddListener(this));
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.workflow_query_activity);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterWorkFlowReceiver();
	}

	@Override
	protected void onQueryArguments(Intent intent) {
		super.onQueryArguments(intent);
		userId = intent.getStringExtra("id");
		userName = intent.getStringExtra("name");
		if (StringUtils.isEmpty(userId)) {
			showToastMessage(R.string.error_param);
			finish();
		}
	}
}
