/*
 * Row for pending friend applications that shows a count badge. On layout setup and on each
 * refresh it asks CommonModel for the count, and ApplyNumberCallback later calls setApplyNumber
 * with the result. A tap checks company state before opening the application screen.
 */
package com.dorsario.ydzw.app.view.contact.contact;

import android.content.Context;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.model.CommonModel;

public class ListNewFriend extends MRelativeLayout<ContactEntity> {

	public ListNewFriend(Context context) {
		super(context);
	}

	@ViewInject(R.id.vw_apply_number)
	private TextView applyNumberView;
	
	@Override
	protected int getLayoutResId() {
		return R.layout.layout_contact_list_new_friend_item;
	}

	@Override
	protected void onApplyData() { }

	@Override
	protected void onBindListener() {
		super.onBindListener();
		setOnClickListener(new NewFriendClickListener(this));
	}
	
	@Override
	protected void initializeLayout(Context context) {
		super.initializeLayout(context);
		getApplyNumber();
	}
	
	private void getApplyNumber() {
		// The model is created once and reused by later refreshes; the context is passed as the
		// task context only when it implements ITaskContext.
		if (model == null) {
			ITaskContext taskContext = (mContext instanceof ITaskContext) ? (ITaskContext) mContext : null;
			model = new CommonModel(taskContext);
		}
		model.getApplyNumber(new ApplyNumberCallback(this));
	}
	
	private CommonModel model;
	
	public void refresh() {
		getApplyNumber();
	}
	
	final void setApplyNumber(String applyNumber) {
		applyNumberView.setText(applyNumber);
		// Null or non-numeric text counts as 0, and a count of 0 or below hides the badge. For
		// example, "3" shows it, while "0" or "abc" hides it.
		int number = 0;
		try {
			number = Integer.parseInt(applyNumber);
		} catch (Exception e) {
			number = 0;
		}
		applyNumberView.setVisibility(number <= 0 ? GONE : VISIBLE);
	}
}
