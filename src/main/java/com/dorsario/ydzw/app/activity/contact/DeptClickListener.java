/*
 * Opens DeptInfoActivity for the tapped department in a dept list and passes the DeptEntity under
 * the extra key "dept", which the receiving screen reads back with that same key.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.view.dept.ListView.IActionCallback;

/**
 * 部门列表点击事件
 */
class DeptClickListener implements IActionCallback {

	final DeptListActivity activity;
	DeptClickListener(DeptListActivity ac) {
		this.activity = ac;
	}
	@Override
	public void onDeptClicked(View v, DeptEntity dept) {
		Intent intent = new Intent();
		intent.putExtra("dept", dept);
		this.activity.startActivity(DeptInfoActivity.class, intent);
	}
}
