/*
 * Runs monitoring work on the looper passed in, so ApkMonitorService can queue, delay and replace
 * it through messages; only MSGWHAT_MONITOR does anything, and it calls back into the owning
 * service.
 */
package com.bralaren.framework.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public   final class ApkMonitorService$ServiceHandler extends Handler {
	final ApkMonitorService service;

	public ApkMonitorService$ServiceHandler(ApkMonitorService service,
			Looper looper) {
		super(looper);
		this.service = service;
	}

	/**
	 * 消息处理函数
	 * 
	 * @param msg
	 *            消息数据
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case ApkMonitorService.MSGWHAT_MONITOR:
			this.service.monitorProcess();
			break;
		default:
			break;
		}
	}
}
