/*
 * Forwards a click on a department row's checkbox to the row's action callback, and does nothing
 * when no callback is set.
 */
package com.dorsario.ydzw.app.view.contact.select;

import android.view.View;

class DeptClickListener implements View.OnClickListener {
	
	final ListDept dept;
	
	DeptClickListener(ListDept dept) {
		this.dept = dept;
	}
	
	@Override
	public void onClick(View v) {
		if (dept.actionCallback != null)
			dept.actionCallback.onItemClicked(v, dept.mDataItem);
	}

}
