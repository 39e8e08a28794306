/*
 * Holds the process-wide application object, set in onCreate, and gives the rest of the framework
 * three services. registerLocalReceiver and sendLocalBroadcast share one ordered map from each
 * receiver to its filters, guarded by a lock on that map. Sending picks the matching receivers
 * under the lock, then posts one runnable to the main looper that calls each of them that is still
 * registered. onCreate installs a CrashHandler that wraps whatever default handler was set before,
 * so the log, toast and upload run first and the earlier handler still ends the process.
 * Subclasses supply the configuration and may override the toast text and the upload hook.
 */
package com.bralaren.framework;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bralaren.framework.manager.ActivityManager;
import com.bralaren.framework.utils.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Application base: process-wide instance, configuration, in-process (local) broadcasts delivered
 * on the main thread, and a crash handler that keeps a log file of every uncaught exception.
 */
public abstract class BaseApplication extends Application {

	/**
	 * Null until onCreate runs; it is set once per process and read through get().
	 */
	public static BaseApplication instance;

	/** 本地广播接收者及其过滤器，按注册顺序 */
	private final LinkedHashMap<BroadcastReceiver, ArrayList<IntentFilter>> localReceivers = new LinkedHashMap<BroadcastReceiver, ArrayList<IntentFilter>>();
	/**
	 * Bound to the main looper, so broadcasts are delivered on the UI thread whichever thread
	 * sends them.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static BaseApplication get() {
		return instance;
	}

	public abstract BaseConfigure getBaseConfigure();

	/**
	 * 程序崩溃时提示的文字，为空时不提示
	 */
	public String getCrashToastText() {
		// Returning null keeps the crash handler from starting its toast thread; a subclass
		// returns text to get a toast.
		return null;
	}

	/**
	 * 上传崩溃日志，子类实现
	 */
	public void uploadCrashLog(String filePath, String fileName) {
	}

	/**
	 * 退出程序：关闭所有Activity
	 */
	public void exit() {
		// Uses the activity stack that each BaseActivity joins in onCreate and leaves in
		// onDestroy.
		ActivityManager.get().popupAllActivity();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the handler is installed, so CrashHandler and all later code can use get().
		instance = this;
		// The current default handler is captured as previous and called last, which keeps the
		// platform's behaviour of ending the process.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
	}

	public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		synchronized (localReceivers) {
			// A receiver registered again with another filter keeps its first position and gets
			// the filter appended; a filter added twice is stored twice but still delivers once,
			// because the send loop breaks on the first match.
			ArrayList<IntentFilter> filters = localReceivers.get(receiver);
			if (filters == null) {
				filters = new ArrayList<IntentFilter>();
				localReceivers.put(receiver, filters);
			}
			filters.add(filter);
		}
	}

	public void unregisterLocalReceiver(BroadcastReceiver receiver) {
		synchronized (localReceivers) {
			// Drops all filters of the receiver at once; a delivery already posted skips it
			// because run() checks membership again.
			localReceivers.remove(receiver);
		}
	}

	/**
	 * Picks the receivers whose filters match now and calls them on the main thread; a receiver
	 * unregistered before delivery is skipped.
	 */
	public void sendLocalBroadcast(final Intent intent) {
		final ArrayList<BroadcastReceiver> targets = new ArrayList<BroadcastReceiver>();
		// Resolved once, outside the lock, because it may query the content resolver for content:
		// URIs.
		String type = intent.resolveTypeIfNeeded(getContentResolver());
		synchronized (localReceivers) {
			for (Map.Entry<BroadcastReceiver, ArrayList<IntentFilter>> entry : localReceivers.entrySet()) {
				for (IntentFilter filter : entry.getValue()) {
					// match returns a negative code when the filter does not match; the last
					// argument is only the tag for its log output.
					if (filter.match(intent.getAction(), type, intent.getScheme(), intent.getData(),
							intent.getCategories(), "BaseApplication") >= 0) {
						targets.add(entry.getKey());
						// One matching filter is enough; the break keeps a receiver with several
						// matching filters from being called more than once.
						break;
					}
				}
			}
		}
		if (targets.isEmpty()) {
			return;
		}
		// targets is a snapshot taken under the lock, so receivers added after this point miss
		// this intent, and onReceive runs outside the lock so a receiver may register or
		// unregister from inside it.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (BroadcastReceiver receiver : targets) {
					boolean registered;
					synchronized (localReceivers) {
						registered = localReceivers.containsKey(receiver);
					}
					if (registered) {
						receiver.onReceive(BaseApplication.this, intent);
					}
				}
			}
		});
	}

	/**
	 * Writes the crash to crash/crash_yyyyMMddHHmmss.log in the cache folder, shows
	 * getCrashToastText(), hands the file to uploadCrashLog() and then lets the previous handler
	 * end the process.
	 */
	static class CrashHandler implements Thread.UncaughtExceptionHandler {
		final BaseApplication app;
		final Thread.UncaughtExceptionHandler previous;

		CrashHandler(BaseApplication app, Thread.UncaughtExceptionHandler previous) {
			this.app = app;
			this.previous = previous;
		}

		@Override
		public void uncaughtException(Thread thread, Throwable ex) {
			try {
				// The name is precise to the second, e.g. a crash at 14:05:09 ends in 140509.log;
				// two crashes in the same second share a name and FileWriter overwrites the first
				// file.
				String name = "crash_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".log";
				File dir = new File(FileUtils.getCachePath(), "crash");
				// The result of mkdirs is ignored; if the folder is missing, the FileWriter throws
				// and the catch skips the toast and the upload.
				dir.mkdirs();
				File file = new File(dir, name);
				PrintWriter writer = new PrintWriter(new FileWriter(file));
				writer.println("time: " + new Date());
				// getPackageInfo can throw NameNotFoundException, which the catch below handles
				// like an IO failure.
				writer.println("version: " + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
				writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
				writer.println("thread: " + thread.getName());
				ex.printStackTrace(writer);
				writer.close();

				final String text = app.getCrashToastText();
				if (!TextUtils.isEmpty(text)) {
					// The crashed thread may be the main one, so the toast gets its own looper.
					Thread toast = new Thread() {
						@Override
						public void run() {
							Looper.prepare();
							Toast.makeText(app, text, Toast.LENGTH_LONG).show();
							Looper.loop();
						}
					};
					toast.setDaemon(true);
					toast.start();
				}
				// Called after the writer is closed, so the hook receives a complete file; it runs
				// on the crashed thread, before the sleep.
				app.uploadCrashLog(file.getAbsolutePath(), name);
				// 留出时间显示提示
				Thread.sleep(3000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Reached whether or not logging failed; with no earlier handler the method simply
			// returns here.
			if (previous != null) {
				previous.uncaughtException(thread, ex);
			}
		}
	}
}
