/*
 * Row view for an individual member in the contact selection list, showing the name on a checkbox
 * whose state is kept in the entity's isChecked flag. Unlike ListDept it registers no click
 * callback, so checking a member never filters the list.
 */
package com.dorsario.ydzw.app.view.contact.select;

import android.content.Context;
import android.widget.CheckBox;

import com.dorsario.ydzw.R;
import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.app.entity.ContactUserEntity;

public class ListItem extends MRelativeLayout<ContactUserEntity> {

	@ViewInject(R.id.checkBox)
	private CheckBox checkBox;
	
	public ListItem(Context context) {
		super(context);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.view_contact_select_listitem;
	}

	@Override
	protected void onApplyData() {
		checkBox.setText(mDataItem.name);
		checkBox.setChecked(mDataItem.isChecked);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		// Only the checked state is tracked here; member rows report no clicks to the list.
		checkBox.setOnCheckedChangeListener(new ItemCheckListener(this));
	}

}
