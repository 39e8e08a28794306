/*
 * Fixed organization entry row with no per-item data. Its only behavior is a click listener that
 * checks company state before opening the organization screen.
 */
package com.dorsario.ydzw.app.view.contact.contact;

import android.content.Context;

import com.dorsario.ydzw.R;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.app.entity.ContactEntity;

public class ListOrg extends MRelativeLayout<ContactEntity> {

	public ListOrg(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.view_contact_user_org;
	}

	@Override
	protected void onApplyData() {
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		setOnClickListener(new OrgClickListener(this));
	}
}
