/*
 * Tapping a department ends AllDeptListActivity with RESULT_OK and the whole DeptEntity as the
 * "dept" extra.
 */
package com.dorsario.ydzw.app.activity.select;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.view.dept.ListView.IActionCallback;

/**
 * Returns the tapped department as "dept".
 */
class DeptSelectListener implements IActionCallback {

	final AllDeptListActivity activity;

	DeptSelectListener(AllDeptListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDeptClicked(View view, DeptEntity dept) {
		Intent data = new Intent();
		// The whole entity is stored, so the caller reads it back as an object rather than as an
		// id.
		data.putExtra("dept", dept);
		activity.setResult(AllDeptListActivity.RESULT_OK, data);
		activity.finish();
	}
}
