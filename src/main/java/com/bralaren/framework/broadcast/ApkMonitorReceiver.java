package com.bralaren.framework.broadcast;

import android.content.BroadcastReceiver;

/**
 * 应用监控广播接收器基类，由 {@link com.bralaren.framework.service.ApkMonitorService#getReceiverClass()}
 * 指定并启用，子类处理监控进程发出的广播。
 */
public abstract class ApkMonitorReceiver extends BroadcastReceiver {
}
