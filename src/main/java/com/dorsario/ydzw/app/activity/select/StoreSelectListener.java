/*
 * Tapping a store ends StoreListActivity with RESULT_OK, putting only the store's id into the "id"
 * extra.
 */
package com.dorsario.ydzw.app.activity.select;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.view.dept.ListView.IActionCallback;

/**
 * Returns the tapped store's id as "id".
 */
class StoreSelectListener implements IActionCallback {

	final StoreListActivity activity;

	StoreSelectListener(StoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDeptClicked(View view, DeptEntity store) {
		Intent data = new Intent();
		// Only the id goes back, not the whole entity as DeptSelectListener returns it.
		data.putExtra("id", store.id);
		activity.setResult(StoreListActivity.RESULT_OK, data);
		activity.finish();
	}
}
