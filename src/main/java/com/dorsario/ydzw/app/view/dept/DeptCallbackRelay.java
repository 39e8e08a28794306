/*
 * Forwards department clicks from each row to the owning ListView's actionCallback, read at click
 * time, and ignores them while no callback is set.
 */
package com.dorsario.ydzw.app.view.dept;

import android.view.View;

import com.dorsario.ydzw.app.entity.DeptEntity;

class DeptCallbackRelay implements ListView.IActionCallback {

	final ListView view;
	
	DeptCallbackRelay(ListView view) {
		this.view = view;
	}
	
	@Override
	public void onDeptClicked(View view, DeptEntity dataItem) {
		if (this.view.actionCallback != null)
			this.view.actionCallback.onDeptClicked(view, dataItem);
	}

}
