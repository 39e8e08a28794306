/*
 * Copies a department row checkbox's checked state into the row's bound ContactUserEntity, where
 * ListView.getSelectArray later reads it.
 */
package com.dorsario.ydzw.app.view.contact.select;

import android.widget.CompoundButton;

class DeptCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final ListDept dept;
	
	DeptCheckListener(ListDept dept) {
		this.dept = dept;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		dept.mDataItem.isChecked = isChecked;
	}

}
