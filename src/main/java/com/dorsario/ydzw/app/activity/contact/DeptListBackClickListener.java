/*
 * Finishes the DeptListActivity passed in whenever the back view it is attached to gets clicked.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

/**
 * 返回按钮点击事件
 */
class DeptListBackClickListener implements View.OnClickListener {

	final DeptListActivity activity;
	DeptListBackClickListener(DeptListActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
