/*
 * Baidu location callback for the sign screen: every fix only calls the screen's showLocation, and
 * the BDLocation passed in is not read here.
 */
package com.dorsario.ydzw.app.activity.sign;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Shows each location result on the sign screen.
 */
class SignLocationListener implements BDLocationListener {
	final SignActivity activity;

	SignLocationListener(SignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		activity.showLocation();
	}
}
