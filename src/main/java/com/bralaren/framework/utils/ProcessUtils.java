package com.bralaren.framework.utils;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;

import com.bralaren.framework.broadcast.ApkMonitorReceiver;

import java.util.List;

/**
 * 进程工具：当前进程名，守护进程
 */
public class ProcessUtils {
	private static final long MONITOR_INTERVAL = 60 * 1000;

	private static Context monitorContext;
	private static PendingIntent monitorIntent;

	public static String getCurrentProcessName(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				// The pid picks this process among several of the same app. The list may be null.
				if (info.pid == Process.myPid()) {
					return info.processName;
				}
			}
		}
		// 默认进程名即包名
		return context.getPackageName();
	}

	/**
	 * Guards the service of the process: as a daemon, a repeating system alarm sends serviceAction
	 * to receiverClass every minute, even after the process died, so the receiver can start the
	 * service again. Watching for the uninstall (monitorUninstall, run with the execvp arguments)
	 * needs a native watcher process, which this Java version does not start.
	 */
	public static synchronized void monitorProcess(Context context, String processName,
			Class<? extends ApkMonitorReceiver> receiverClass, boolean isDaemon, String serviceAction,
			boolean monitorUninstall, String[] uninstallExecvpArgs) {
		// Only one alarm per process. Calls with isDaemon false, and repeat calls, do nothing
		// until destroyProcess.
		if (!isDaemon || monitorIntent != null) {
			return;
		}
		// The application context is kept because it outlives the caller and is needed again to
		// cancel the alarm.
		monitorContext = context.getApplicationContext();
		Intent intent = new Intent(monitorContext, receiverClass).setAction(serviceAction);
		// Same request code and intent match the earlier PendingIntent, which FLAG_UPDATE_CURRENT
		// updates in place.
		monitorIntent = PendingIntent.getBroadcast(monitorContext, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarm = (AlarmManager) monitorContext.getSystemService(Context.ALARM_SERVICE);
		// ELAPSED_REALTIME does not wake the device, so while it sleeps the broadcast waits until
		// it wakes.
		alarm.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + MONITOR_INTERVAL,
				MONITOR_INTERVAL, monitorIntent);
	}

	/**
	 * 停止守护
	 */
	public static synchronized void destroyProcess() {
		if (monitorIntent != null) {
			AlarmManager alarm = (AlarmManager) monitorContext.getSystemService(Context.ALARM_SERVICE);
			alarm.cancel(monitorIntent);
			monitorIntent = null;
		}
	}
}
