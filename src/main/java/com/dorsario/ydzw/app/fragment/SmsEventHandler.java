/*
 * Turns SMS SDK callbacks into message codes for the owning fragment's handler, which does the UI
 * work: 1 or 2 when a code request is sent or fails, and 3 or 4 when a code is accepted or
 * rejected.
 */
package com.dorsario.ydzw.app.fragment;

import cn.smssdk.EventHandler;

class SmsEventHandler extends EventHandler {
	final VCFragment f;
	
	SmsEventHandler(VCFragment fragment) {
		this.f = fragment;
	}

	@Override
	public void afterEvent(int event, int result, Object data) {
		if (result == -1) {
			// 回调完成
			if (event == 3) {
				// 提交验证码成功
				f.mHandler.sendEmptyMessage(3);
			} else if (event == 2) {
				// 获取验证码成功
				f.mHandler.sendEmptyMessage(1);
			}
		} else {
			((Throwable) data).printStackTrace();
			if (event == 3) {
				f.mHandler.sendEmptyMessage(4);
			} else if (event == 2) {
				f.mHandler.sendEmptyMessage(2);
			}
		}
	}
}
