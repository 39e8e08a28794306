/*
 * Row view for company and department entries in the contact selection list, showing the entity's
 * name on a checkbox that mirrors its isChecked flag. A check change updates the entity through
 * DeptCheckListener, and the click is also passed to the list's action callback so SelectCallback
 * can filter the rows.
 */
package com.dorsario.ydzw.app.view.contact.select;

import android.content.Context;
import android.widget.CheckBox;

import com.dorsario.ydzw.R;
import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.app.entity.ContactUserEntity;

public class ListDept extends MRelativeLayout<ContactUserEntity> {

	@ViewInject(R.id.checkBox)
	private CheckBox checkBox;
	
	/**
	 * Set by ListView.getLayoutView and left package-private so DeptClickListener can read it;
	 * null means clicks are dropped.
	 */
	ListView.IActionCallback actionCallback;
	
	public ListDept(Context context) {
		super(context);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.view_contact_select_deptitem;
	}

	@Override
	protected void onApplyData() {
		checkBox.setText(mDataItem.name);
		checkBox.setChecked(mDataItem.isChecked);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		checkBox.setOnCheckedChangeListener(new DeptCheckListener(this));
		// On a tap, CompoundButton toggles before it calls the click listener, so SelectCallback
		// already sees the updated isChecked.
		checkBox.setOnClickListener(new DeptClickListener(this));
	}
	
	public void setActionCallback(ListView.IActionCallback callback) {
		this.actionCallback = callback;
	}

}
