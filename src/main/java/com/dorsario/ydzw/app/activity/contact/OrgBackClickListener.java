/*
 * Calls finish on the given OrgActivity when the back view it listens to is clicked.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

/**
 * 返回按钮点击事件
 */
class OrgBackClickListener implements View.OnClickListener {

	final OrgActivity activity;
	OrgBackClickListener(OrgActivity ac) {
		this.activity = ac;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
