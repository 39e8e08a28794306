/*
 * Section header row of the contact list; it shows the bound entry's name in the group layout.
 */
package com.dorsario.ydzw.app.view.contact.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.ContactEntity;

public class ListGroup extends MRelativeLayout<ContactEntity> {

	/**
	 * Passes null attributes so that rows built in code and rows inflated from XML go through the
	 * same two-argument setup.
	 */
	public ListGroup(Context context) {
		this(context, null);
	}
	
	public ListGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Filled through ViewInject from the layout returned by getLayoutResId; onApplyData writes the
	 * group name here.
	 */
	@ViewInject(R.id.vw_name)
	private TextView nameView;

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_contact_list_group;
	}

	@Override
	protected void onApplyData() {
		nameView.setText(mDataItem.name);
	}
}
