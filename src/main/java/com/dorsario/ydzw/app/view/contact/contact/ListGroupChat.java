package com.dorsario.ydzw.app.view.contact.contact;

import android.content.Context;

import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.app.entity.ContactEntity;

/**
 * Fixed entry row that opens the group chat screen when tapped; it shows no per-item data.
 */
public class ListGroupChat extends MRelativeLayout<ContactEntity> {

	public ListGroupChat(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResId() {
		return 2130903167;
	}

	@Override
	protected void onApplyData() {
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		setOnClickListener(new GroupChatClickListener(this));
	}
}
