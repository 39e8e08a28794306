/*
 * Runs the verification screen's UI reactions to the codes posted by SmsEventHandler, plus code 0,
 * a countdown on the retry button that posts itself again every second.
 */
package com.dorsario.ydzw.app.fragment;

import android.os.Handler;
import android.os.Message;

class ValidCodeHandler extends Handler {
	final VCFragment fragment;
	
	ValidCodeHandler(VCFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		final int type = msg.what;
		switch (type) {
		// Each tick shows mSecond, decrements it and reposts code 0 a second later. So mSecond 3
		// shows 3秒, 2秒 and 1秒, and the fourth tick stops the timer.
		case 0:
			if (fragment.mSecond <= 0) {
				fragment.stopUpdateTimer();
				break;
			}
			fragment.btnRetry.setText(new StringBuilder(String.valueOf(fragment.mSecond)).append("秒").toString());
			fragment.mSecond--;
			fragment.mHandler.sendEmptyMessageDelayed(0, 1000);
			break;
		case 1:
			fragment.gotoSuccessful();
			fragment.startUpdateTimer();
			fragment.showToastMessage("验证码已发至手机");
			break;
		case 2:
			fragment.gotoSuccessful();
			fragment.showToastMessage("发送验证码失败");
			break;
		case 3:
			fragment.gotoSuccessful();
			fragment.onValidCodeSucc();
			break;
		case 4:
			fragment.gotoSuccessful();
			fragment.showToastMessage("您输入的验证码不正确");
			fragment.tvValidCode.setText("");
			fragment.tvValidCode.requestFocus();
			break;
		default:
			break;
		}
	}
}
