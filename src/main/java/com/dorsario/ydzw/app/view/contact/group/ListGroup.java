/*
 * Row view that ListView creates for view type 1. It inflates the contact_group_list_item_group
 * layout and binds only the entity's name into a single TextView; it registers no click listener.
 */
package com.dorsario.ydzw.app.view.contact.group;

import android.content.Context;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.GroupEntity;

public class ListGroup extends MRelativeLayout<GroupEntity> {

	@ViewInject(R.id.name)
	private TextView nameView;
	
	public ListGroup(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.contact_group_list_item_group;
	}

	@Override
	protected void onApplyData() {
		nameView.setText(mDataItem.name);
	}
}
