/*
 * Turns one of this app's components on through PackageManager; DONT_KILL_APP keeps the running
 * process alive while the setting changes.
 */
package com.bralaren.framework.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用包工具
 */
public class PackageUtils {

	/**
	 * 启用组件（如被禁用的广播接收者）
	 */
	public static void setComponentEnabled(Context context, Class<?> cls) {
		context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls),
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
	}
}
