/*
 * Reloads MessageFragment's list view when a company-switch broadcast arrives. The fragment
 * registers this receiver in onApplyData and unregisters it in onDestroy.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageCompanySwitchReceiver extends BroadcastReceiver {
	final MessageFragment fragment;
	
	MessageCompanySwitchReceiver(MessageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent != null) {
			String action = intent.getAction();
			if("action_company_switch".equals(action)) {
				fragment.listView.refresh();
			}
		}
	}
}
