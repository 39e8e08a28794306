/*
 * Abstract base for a service that answers start requests by scheduling a one-second-delayed check
 * on its own HandlerThread. The check enables the receiver component named by the subclass and,
 * when the subclass asks for daemon or uninstall monitoring, passes the current process name and
 * the subclass settings to ProcessUtils.monitorProcess. onCreate must run first, since it builds
 * the looper and handler that onStart uses. onDestroy calls ProcessUtils.destroyProcess and then
 * quits the looper.
 */
package com.bralaren.framework.service;

import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.bralaren.framework.broadcast.ApkMonitorReceiver;
import com.bralaren.framework.utils.PackageUtils;
import com.bralaren.framework.utils.ProcessUtils;

public abstract class ApkMonitorService extends BaseService {
	protected static final int MSGWHAT_MONITOR = 1;
	protected static final int MSGDELAY_MONITOR = 1000;
	/**
	 * Looper of the HandlerThread
	 */
	protected volatile Looper mServiceLooper;
	/**
	 * 自定义Handler
	 */
	protected volatile ApkMonitorService$ServiceHandler mServiceHandler;
	/**
	 * Wall-clock time of the last start that scheduled a check; it begins at 0, so the first start
	 * always schedules one.
	 */
	protected long mPrevOnstartTime;

	protected void startMonitorApk() {
		long time = System.currentTimeMillis();

		// Allows one schedule per second. A start at 5000 ms queues a check for about 6000 ms, a
		// start at 5400 ms is ignored, and a start at 6100 ms removes any pending check and queues
		// a new one.
		if ((time - this.mPrevOnstartTime) >= MSGDELAY_MONITOR) {
			this.mPrevOnstartTime = time;
			this.mServiceHandler.removeMessages(MSGWHAT_MONITOR);
			this.mServiceHandler.sendEmptyMessageDelayed(MSGWHAT_MONITOR,
					MSGDELAY_MONITOR);
		}
	}

	protected abstract boolean isDeamonService();

	protected abstract boolean isMonitorUninstall();

	protected abstract String[] getUninstallParamInExecvp();

	protected abstract String getServiceAction();

	protected void monitorProcess() {
		try {
			PackageUtils.setComponentEnabled(getApplicationContext(),getReceiverClass());
			boolean flag = this.isDeamonService() || this.isMonitorUninstall();

			if (flag) {
				String processName = ProcessUtils.getCurrentProcessName(this
						.getApplicationContext());
				ProcessUtils.monitorProcess(this.getApplicationContext(),
						processName, this.getReceiverClass(),
						this.isDeamonService(), this.getServiceAction(),
						this.isMonitorUninstall(),
						this.getUninstallParamInExecvp());
			}
		} catch (Exception e) {
			Log.e("Proc",
					"ApkMonitorService monitorProcess error:"
							+ e.getStackTrace());

		}

		Log.i("Proc", "ApkMonitorService monitorProcess");
	}

	protected abstract Class<? extends ApkMonitorReceiver> getReceiverClass();

	protected void destroyProcess() {

		ProcessUtils.destroyProcess();

		Log.i("Proc", "ApkMonitorService destroyProcess");

	}

	@Override
	public void onCreate() {
		super.onCreate();
		HandlerThread thread = new HandlerThread(
				"ApkMonitorService[HandlerThread]");
		thread.start();
		this.mServiceLooper = thread.getLooper();
		this.mServiceHandler = new ApkMonitorService$ServiceHandler(this, this.mServiceLooper);
		Log.i("Proc", "ApkMonitorService onCreate");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.destroyProcess();
		// Quitting drops any check still queued and ends the handler thread.
		this.mServiceLooper.quit();
		Log.i("Proc", "ApkMonitorService onDestroy");

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.onStart(intent, startId);
		// If the process is killed, the system restarts the service and redelivers the last
		// intent, which schedules monitoring again.
		return START_REDELIVER_INTENT;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		this.startMonitorApk();
		Log.i("Proc", "ApkMonitorService onStart");

	}

}
