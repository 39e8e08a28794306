/*
 * Runs when the remove confirmation dialog is accepted and reaches UserInfoActivity through the
 * menu listener's outer field to call removeUser.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

class RemoveConfirmClickListener implements View.OnClickListener {

	final UserInfoMenuItemListener menuListener;
	RemoveConfirmClickListener(UserInfoMenuItemListener listener) {
		this.menuListener = listener;
	}
	
	@Override
	public void onClick(View v) {
		this.menuListener.outer.activity.removeUser();
	}
}
