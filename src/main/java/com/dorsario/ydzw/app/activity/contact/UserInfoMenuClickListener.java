/*
 * Opens the ContactMenu below UserInfoActivity's titleBar for the displayed contact and wires item
 * clicks to a new UserInfoMenuItemListener.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

import com.bralaren.framework.manager.WindowManager;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.view.contact.ContactMenu;
import com.dorsario.ydzw.utils.UserRoleUtils;

class UserInfoMenuClickListener implements View.OnClickListener {

	final UserInfoActivity activity;
	UserInfoMenuClickListener(UserInfoActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		ContactMenu contactMenu = ContactMenu.get();
		// The menu items depend on whether the role id from UserEntity.get() counts as super admin
		// under UserRoleUtils.isSuperAdminRole.
		contactMenu.setMenuItem(UserRoleUtils.isSuperAdminRole(UserEntity.get().getRoleId()));
		contactMenu.setDataSource(this.activity.contact, new UserInfoMenuItemListener(this));
		contactMenu.showAsDropDown(activity.titleBar, WindowManager.get().getScreenWidth(), 0);
	}
	

}
