/*
 * Store entry row in the organisation contact list. It inflates contact_list_item_store, binds no
 * entity data, and opens DeptListActivity with "depttype" 1 when tapped.
 */
package com.dorsario.ydzw.app.view.contact.org;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.ContactEntity;

public class ListItemStore extends MRelativeLayout<ContactEntity> {

	public ListItemStore(Context context) {
		super(context);
	}
	
	public ListItemStore(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.contact_list_item_store;
	}

	@Override
	protected void onApplyData() {

	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		// This shares DeptListActivity with the department row; only the depttype value of 1 tells
		// the two apart.
		setOnClickListener(new OrgStoreClickListener(this));
	}
}
