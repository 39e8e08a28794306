/*
 * Reuses the sign-list row with the jump to the user's page turned off, so tapping the avatar or
 * name does nothing.
 */
package com.dorsario.ydzw.app.view.sign.calendar;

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
