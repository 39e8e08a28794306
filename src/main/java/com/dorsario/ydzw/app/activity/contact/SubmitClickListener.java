/*
 * Hands any click on the bound view to submit on the given AddDeptActivity.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

/**
 * 提交点击事件
 */
class SubmitClickListener implements View.OnClickListener {

	final AddDeptActivity activity;
	SubmitClickListener(AddDeptActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.submit();
	}

}
