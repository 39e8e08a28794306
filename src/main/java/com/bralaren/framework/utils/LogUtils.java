/*
 * Looks up BaseConfigure through BaseApplication on every call. When none is available, info
 * prints nothing and nothing is stored, but errors still reach logcat. store is synchronized so
 * lines from different threads don't mix in the file, and each call opens the file, appends one
 * line and closes it.
 */
package com.bralaren.framework.utils;

import android.util.Log;

import com.bralaren.framework.BaseApplication;
import com.bralaren.framework.BaseConfigure;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log output following BaseConfigure: info goes to logcat in debug mode, errors always; with
 * getIsStorageLog() every line is also appended to log/yyyyMMdd.log in the cache folder.
 */
public class LogUtils {

	public static void info(String tag, String msg) {
		BaseConfigure configure = getConfigure();
		if (configure != null && configure.getIsDebug()) {
			Log.i(tag, msg);
		}
		store(configure, "I", tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
		store(getConfigure(), "E", tag, msg);
	}

	public static void error(String tag, Throwable tr) {
		Log.e(tag, "", tr);
		store(getConfigure(), "E", tag, Log.getStackTraceString(tr));
	}

	private static BaseConfigure getConfigure() {
		BaseApplication app = BaseApplication.get();
		return app != null ? app.getBaseConfigure() : null;
	}

	private static synchronized void store(BaseConfigure configure, String level, String tag, String msg) {
		if (configure == null || !configure.getIsStorageLog()) {
			return;
		}
		try {
			File dir = new File(FileUtils.getCachePath(), "log");
			dir.mkdirs();
			Date now = new Date();
			// The file name and the line's time come from the same Date, so a line written just
			// after midnight goes into the new day's file.
			String name = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".log";
			PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, name), true));
			writer.println(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + "/" + tag + ": " + msg);
			writer.close();
		} catch (Exception e) {
			// A storage failure is logged to logcat and swallowed, so the caller sees no exception
			// from it.
			Log.e("LogUtils", "store log failed", e);
		}
	}
}
