/*
 * Reuses the sign-list row with the jump to the user's page turned off, so taps on the avatar or
 * name do nothing.
 */
package com.dorsario.ydzw.app.view.sign.user;

import android.content.Context;

public class ListItem extends com.dorsario.ydzw.app.view.sign.list.ListItem {

	public ListItem(Context context) {
		super(context);
	}
	
	@Override
	protected boolean canGotoUserActivity() {
		return false;
	}
}
