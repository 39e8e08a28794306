/*
 * Shows the dynamic feed list and keeps it in step with actions taken on other screens. A
 * DynamicActionReceiver registered in onCreate and removed in onDestroy gets local broadcasts for
 * comment, praise and delete. The add button uses request code 1012 and the store button 1003, and
 * onActivityResult maps those codes back to a refresh or a department filter.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.view.dynamic.list.ListView;

/**
 * 圈动态
 */
public class DynamicActivity extends LoadingActivity2 {
	@ViewInject(R.id.button_back)
	private View backButton;
	@ViewInject(R.id.button_close)
	private View closeButton;
	@ViewInject(R.id.button_store)
	private View storeButton;
	@ViewInject(R.id.button_add)
	private View addButton;

	@ViewInject(R.id.listview)
	ListView dynamicList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dynamic);

		registerReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver();
	}

	// Broadcast receiver for getting action status
	private BroadcastReceiver actionReceiver = new DynamicActionReceiver(this);

	private void registerReceiver() {
		// register receiver
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_dynamic_comment");
		intentFilter.addAction("action_dynamic_praise");
		intentFilter.addAction("action_dynamic_delete");//增加删除的广播
		// actionReceiver is already set here because field initializers run when the activity is
		// constructed, before onCreate. Each registration is paired with unregisterReceiver in
		// onDestroy.
		Application.get().registerLocalReceiver(actionReceiver, intentFilter);
	}

	private void unregisterReceiver() {
		// unregister receiver
		Application.get().unregisterLocalReceiver(actionReceiver);
	}

	@Override
	protected boolean getAutoLoading() {
		return false;
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();

		// Back and close share one listener, so both simply finish the activity.
		View.OnClickListener backListener = new DynamicBackListener(this);
		backButton.setOnClickListener(backListener);
		closeButton.setOnClickListener(backListener);
		storeButton.setOnClickListener(new StoreListOpenListener(this));
		addButton.setOnClickListener(new DynamicAddOpenListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1003:
			// The store picker returns its choice as a string "id". For example, "42" filters the
			// list with setDeptId(42). A missing or non-numeric id throws inside the try and
			// leaves the filter unchanged.
			if (resultCode == RESULT_OK && data != null) {
				String storeId = data.getStringExtra("id");
				try {
					int id = Integer.parseInt(storeId);
					dynamicList.setDeptId(id);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			break;
		case 1012:
			// DynamicAddCallback sets RESULT_OK only after a successful post. A failed or
			// abandoned add therefore does not reload the list.
			if (resultCode == RESULT_OK) {
				dynamicList.refresh();
			}
			break;

		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
}
