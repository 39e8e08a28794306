/*
 * Forwards any click on the bound view to submit on the given ChgDeptActivity.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

class ChgDeptSubmitClickListener implements View.OnClickListener {

	final ChgDeptActivity activity;
	ChgDeptSubmitClickListener(ChgDeptActivity ac) {
		this.activity = ac;
	}
	@Override
	public void onClick(View v) {
		this.activity.submit();
	}

}
