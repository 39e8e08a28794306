/*
 * Finishes the given ChgDeptActivity on any click of the view it is attached to.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

class ChgDeptBackClickListener implements View.OnClickListener {

	final ChgDeptActivity activity;
	ChgDeptBackClickListener(ChgDeptActivity ac) {
		this.activity = ac;
	}
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
