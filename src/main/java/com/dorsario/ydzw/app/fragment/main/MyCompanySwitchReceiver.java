/*
 * After a company switch, redraws MyFragment's profile at once from the locally held user. It then
 * requests fresh user info with check set to false, so the one-minute throttle cannot suppress
 * that reload.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorsario.ydzw.app.entity.UserEntity;

class MyCompanySwitchReceiver extends BroadcastReceiver {
	final MyFragment fragment;
	
	MyCompanySwitchReceiver(MyFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent != null) {
			String action = intent.getAction();
			if("action_company_switch".equals(action)) {
				fragment.showUserInfo(UserEntity.get());
				fragment.loadUserInfo(false);
			}
		}
	}
}
