/*
 * Supplies the framework's debug and log-storage switches by forwarding each query to the matching
 * static flag on Preference.
 */
package com.dorsario.ydzw;

import com.bralaren.framework.BaseConfigure;
import com.dorsario.ydzw.app.Preference;

public class AppConfigure implements BaseConfigure {

	@Override
	public boolean getIsDebug() {
		return Preference.getIsDebug();
	}

	@Override
	public boolean getIsStorageDBLog() {
		return Preference.getIsStorageDBLog();
	}

	@Override
	public boolean getIsStorageLog() {
		return Preference.getIsStorageLog();
	}
}
