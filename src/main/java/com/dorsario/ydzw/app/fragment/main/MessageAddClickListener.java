/*
 * Handles the message title bar's add button. Users without a finished company get the
 * company-invalid tip. Everyone else gets the add menu, dropped down from the fragment's title bar
 * root with an x offset equal to the screen width.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.view.View;

import com.bralaren.framework.manager.WindowManager;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.view.message.AddMenu;

class MessageAddClickListener implements View.OnClickListener {
	final MessageFragment fragment;
	
	MessageAddClickListener(MessageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if(!UserEntity.get().hasFinishedCompanys()) {
			fragment.showToastMessage(R.string.tips_company_invalid);
		}
		else {
			AddMenu addMenu = AddMenu.get();
			addMenu.setMenuListener(new MessageAddMenuListener(this));
			addMenu.showAsDropDown(fragment.anchorView, WindowManager.get().getScreenWidth(), 0);
		}
	}
}
