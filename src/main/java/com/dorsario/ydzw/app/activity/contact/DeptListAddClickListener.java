/*
 * Opens AddDeptActivity from DeptListActivity's add button.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.Intent;
import android.view.View;

/**
 * 部门列表添加按钮点击事件
 */
class DeptListAddClickListener implements View.OnClickListener {

	final DeptListActivity activity;
	DeptListAddClickListener(DeptListActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Normalises deptType to 0 or 1: a value of 0 stays 0, and any other value, such as 2 or
		// -1, is sent as 1 under depttype.
		intent.putExtra("depttype", this.activity.deptType == 0 ? 
				0 : 1);
		this.activity.startActivity(AddDeptActivity.class, intent);
	}

}
