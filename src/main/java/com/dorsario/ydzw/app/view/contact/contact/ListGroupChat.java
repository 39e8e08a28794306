/*
 * Fixed group-chat entry row. It shows no per-item data, since onApplyData is empty, and only
 * installs a click listener that checks company state before opening the group chat screen.
 */
package com.dorsario.ydzw.app.view.contact.contact;

import android.content.Context;

import com.dorsario.ydzw.R;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.app.entity.ContactEntity;

public class ListGroupChat extends MRelativeLayout<ContactEntity> {

	public ListGroupChat(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.view_contact_user_groupchat;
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
