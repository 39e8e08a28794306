/*
 * Section row in the phone book list, built for view type 4. It shows the section's key in its
 * name TextView, and its one-argument constructor delegates with null attributes.
 */
package com.dorsario.ydzw.app.view.contact.phonebook;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.PhoneBookEntity;

/**
 * 通讯录-->分组TAB
 * 
 */
public class ListGroup extends MRelativeLayout<PhoneBookEntity> {

	@ViewInject(R.id.name)
	private TextView nameView;

	public ListGroup(Context context) {
		this(context, null);
	}
	
	public ListGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.phonebook_list_item_group;
	}

	@Override
	protected void onApplyData() {
		// The key here is the same string that ListView stores in mAlphaIndexer for this row's
		// position.
		nameView.setText(mDataItem.key);
	}
}
