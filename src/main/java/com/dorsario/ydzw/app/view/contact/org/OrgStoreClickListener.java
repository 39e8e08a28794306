/*
 * Click handler for the store row. It opens DeptListActivity through the row's startActivity with
 * "depttype" 1, the value that separates it from the department row.
 */
package com.dorsario.ydzw.app.view.contact.org;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.contact.DeptListActivity;

class OrgStoreClickListener implements View.OnClickListener {
	
	final ListItemStore store;
	OrgStoreClickListener(ListItemStore store) {
		this.store = store;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("depttype", 1);
		store.startActivity(DeptListActivity.class, intent);
	}
}
