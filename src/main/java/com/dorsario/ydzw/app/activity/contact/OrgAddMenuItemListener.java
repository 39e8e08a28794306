/*
 * Turns the two AddMenu choices on OrgActivity into AddDeptActivity launches. It reaches the
 * activity through the OrgAddMenuClickListener that created it.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.view.dept.AddMenu.IMenuItemClickListener;

class OrgAddMenuItemListener implements IMenuItemClickListener {

	final OrgAddMenuClickListener orgMenu;
	OrgAddMenuItemListener(OrgAddMenuClickListener menu) {
		this.orgMenu = menu;
	}
	@Override
	public void onAddDeptItemClick(View v) {
		Intent intent = new Intent();
		// Sends depttype 0 for the dept item and 1 for the store item, the same two values that
		// DeptListAddClickListener sends.
		intent.putExtra("depttype", 0);
		orgMenu.activity.startActivity(AddDeptActivity.class, intent);
	}

	@Override
	public void onAddStoreItemClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("depttype", 1);
		orgMenu.activity.startActivity(AddDeptActivity.class, intent);
	}

}
