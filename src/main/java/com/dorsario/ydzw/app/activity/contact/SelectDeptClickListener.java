/*
 * Opens AllDeptListActivity for a result from ChgDeptActivity; request code 1003 tags the
 * department pick when the result returns.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

import com.dorsario.ydzw.app.activity.select.AllDeptListActivity;

class SelectDeptClickListener implements View.OnClickListener {

	final ChgDeptActivity activity;
	SelectDeptClickListener(ChgDeptActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.startActivityForResult(AllDeptListActivity.class, 1003);
	}

}
