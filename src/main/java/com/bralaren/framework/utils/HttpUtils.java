/*
 * Small network helpers: a MIME type taken from a file name's extension, and the connection state
 * read from ConnectivityManager's active network.
 */
package com.bralaren.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bralaren.framework.net.NetType;

import java.net.URLConnection;

/**
 * 网络工具
 */
public class HttpUtils {

	/**
	 * 按文件名的扩展名取Content-Type，未知时为application/octet-stream
	 */
	public static String getContentType(String fileName) {
		String type = URLConnection.guessContentTypeFromName(fileName);
		return type != null ? type : "application/octet-stream";
	}

	/**
	 * 当前的网络类型
	 */
	public static NetType getNetworkType(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// No active network, or one that is still connecting, counts as None.
		if (info == null || !info.isConnected()) {
			return NetType.None;
		}
		// Every connected type other than Wi-Fi, such as Ethernet or Bluetooth, is reported as
		// Mobile.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.Wifi : NetType.Mobile;
	}

	/**
	 * 网络是否已连接
	 */
	public static boolean isNetWorkConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected();
	}

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager.getActiveNetworkInfo();
	}
}
