/*
 * Header row in the department list that shows only the entity's name; it binds no click listener,
 * so taps on group headers never reach the list's callback.
 */
package com.dorsario.ydzw.app.view.dept;

import android.content.Context;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.DeptEntity;

public class ListGroup extends MRelativeLayout<DeptEntity> {

	@ViewInject(R.id.name)
	private TextView titleView;
	
	public ListGroup(Context context) {
		super(context);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.view_contact_dept_group;
	}

	@Override
	protected void onApplyData() {
		this.titleView.setText(mDataItem.name);
	}

}
