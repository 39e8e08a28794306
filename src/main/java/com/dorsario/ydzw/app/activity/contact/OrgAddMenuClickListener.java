/*
 * Shows the AddMenu from AddMenu.get below OrgActivity's titleBar when the add button is clicked,
 * wiring its items to an OrgAddMenuItemListener.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

import com.bralaren.framework.manager.WindowManager;
import com.dorsario.ydzw.app.view.dept.AddMenu;

/**
 * 组织机构添加按钮点击事件
 */
class OrgAddMenuClickListener implements View.OnClickListener {

	final OrgActivity activity;
	OrgAddMenuClickListener(OrgActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		AddMenu addMenu = AddMenu.get();
		// The listener is set on every click, before showing, so that the menu's items route back
		// to this activity.
		addMenu.setMenuListener(new OrgAddMenuItemListener(this));
		addMenu.showAsDropDown(activity.titleBar, WindowManager.get().getScreenWidth(), 0);
	}

}
