/*
 * Redraws the left menu's company list on the company-switch broadcast; a null intent or any other
 * action is ignored.
 */
package com.dorsario.ydzw.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LeftMenuSwitchReceiver extends BroadcastReceiver {

	final LeftMenuFragment fragment;

	LeftMenuSwitchReceiver(LeftMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (null != intent && "action_company_switch".equals(intent.getAction())) {
			fragment.refreshCompanyList();
		}
	}
}
