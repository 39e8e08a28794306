/*
 * Acts on ContactMenu choices for UserInfoActivity. Removal waits for a confirm dialog whose OK
 * runs RemoveConfirmClickListener, while the role item calls toggleRole at once.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

import com.dorsario.ydzw.app.view.contact.ContactMenu.IMenuItemClickListener;
import com.dorsario.ydzw.utils.DialogUtils;

class UserInfoMenuItemListener implements IMenuItemClickListener {

	/**
	 * Kept so that the confirm listener can reach the activity through outer.activity.
	 */
	final UserInfoMenuClickListener outer;
	UserInfoMenuItemListener(UserInfoMenuClickListener menu) {
		this.outer = menu;
	}
	
	@Override
	public void onRemoveItemClick(View v) {
		DialogUtils.showConfirmDialog(outer.activity, "确定要移除该员工吗？", new RemoveConfirmClickListener(this));
	}

	@Override
	public void onRoleItemClick(View v) {
		this.outer.activity.toggleRole();
	}
}
