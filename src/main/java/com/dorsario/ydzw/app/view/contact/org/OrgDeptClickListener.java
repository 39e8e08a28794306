/*
 * Click handler for the department row. It opens DeptListActivity through the row's startActivity,
 * passing "depttype" 0 to select the department listing.
 */
package com.dorsario.ydzw.app.view.contact.org;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.contact.DeptListActivity;

class OrgDeptClickListener implements View.OnClickListener {

	final ListItemDept dept;
	OrgDeptClickListener(ListItemDept dept) {
		this.dept = dept;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("depttype", 0);
	    dept.startActivity(DeptListActivity.class, intent);
	}
}
