/*
 * Reads device, SIM, network and Wi-Fi details through static getters, each of which fetches a
 * system service from the application object returned by BaseApplication.get() and queries it
 * again on every call. The String getters turn a null answer into an empty string. Every getter
 * swallows any exception and falls back to an empty string or 0, so a failure looks the same as a
 * blank value. getUniqueId builds on getIMEI and getMacAddress, adds ANDROID_ID when both look
 * unusable, and hashes the combined text with StringUtils.MD5. No state is kept between calls.
 */
package com.bralaren.framework.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bralaren.framework.BaseApplication;

/**
 * 获取设备参数信息
 *
 */
public class DeviceUtils {
	/**
	 * 获取手机IMEI号 必须声明uses-permission
	 * android.permission.READ_PHONE_STATE
	 */
	public static String getIMEI() {
		String result = "";
		try {
			// If the service lookup returns null or the call below throws, for example because the
			// permission is missing, the catch leaves result as the empty string.
			TelephonyManager phoneMgr = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
			// android.permission.READ_PHONE_STATE
			result = phoneMgr.getDeviceId();
			// Turning null into an empty string here means callers can call length() or equals()
			// on the result without a null check.
			if (result == null) {
				result = "";
			}
		} catch (Exception e) {

		}
		return result;
	}

	/***
	 * 获取当前设备的 MAC 地址
	 */
	public static String getMacAddress() {
		String result = "";
		try {
			WifiManager wifiMgr = (WifiManager) BaseApplication.get().getSystemService(Context.WIFI_SERVICE);
			// android.permission.ACCESS_WIFI_STATE
			WifiInfo info = wifiMgr.getConnectionInfo();
			// If info is null, this dereference throws and the catch returns the empty default.
			result = info.getMacAddress();// 当前设备的MAC地址 需要添加权限android.permission.ACCESS_WIFI_STATE
			if (result == null) {
				result = "";
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 返回手机移动网络类型
	 */
	public static int getNetworkType() {
		// The default 0 is also what a caught exception returns, so a failed lookup cannot be told
		// apart from a platform result of 0.
		int result = 0;
		try {
			TelephonyManager tel = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
			// android.permission.READ_PHONE_STATE
			result = tel.getNetworkType();
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 当前使用的运营商名称
	 */
	public static String getNetworkOperatorName() {
		String result = "";
		try {
			TelephonyManager tel = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
			// android.permission.READ_PHONE_STATE
			result = tel.getNetworkOperatorName();
			if (result == null) {
				result = "";
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 获取手机类型
	 */
	public static int getPhoneType() {
		int result = 0;
		try {
			TelephonyManager tel = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
			// android.permission.READ_PHONE_STATE
			result = tel.getPhoneType();
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 当前的网络运营商编号
	 */
	public static String getNetworkOperator() {
		String result = "";
		try {
			TelephonyManager tel = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
			// android.permission.READ_PHONE_STATE
			result = tel.getNetworkOperator();
			if (result == null) {
				result = "";
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 获取当前用户的所在与网络运营商的国家码
	 */
	public static String getNetworkCountryIso() {
		String result = "";
		try {
			TelephonyManager tel = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
			// android.permission.READ_PHONE_STATE
			result = tel.getNetworkCountryIso();
			if (result == null) {
				result = "";
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 获取手机 SIM 卡状态
	 */
	public static int getSimState() {
		// As with getNetworkType, 0 serves both as the failure value and as a possible real state.
		int result = 0;
		try {
			TelephonyManager tel = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
			// android.permission.READ_PHONE_STATE
			result = tel.getSimState();
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 获取SIM卡序列号
	 */
	public static String getSimSerialNumber() {
		String result = "";
		try {
			TelephonyManager tel = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
			// android.permission.READ_PHONE_STATE
			result = tel.getSimSerialNumber();
			if (result == null) {
				result = "";
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 获取 SIM 卡的国家代码
	 */
	public static String getSimCountryIso() {
		String result = "";
		try {
			TelephonyManager tel = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
			// android.permission.READ_PHONE_STATE
			result = tel.getSimCountryIso();
			if (result == null) {
				result = "";
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * SIM 卡运营商编号
	 */
	public static String getSimOperator() {
		String result = "";
		try {
			TelephonyManager tel = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
			// android.permission.READ_PHONE_STATE
			result = tel.getSimOperator();
			if (result == null) {
				result = "";
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * SIM 卡运营商名称
	 */
	public static String getSimOperatorName() {
		String result = "";
		try {
			TelephonyManager tel = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
			//android.permission.READ_PHONE_STATE
			result = tel.getSimOperatorName();
			if (result == null) {
				result = "";
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 获取当前唯一 ID 标识
	 */
	public static String getUniqueId() {
		// The result stays empty if reading ANDROID_ID or hashing throws, and callers then receive
		// "" rather than a hash.
		String result = "";
		try {
			String imei = getIMEI();
			String mac = getMacAddress();
			// input is built before the fallback check, so a MAC equal to the literal compared
			// below still stays in it. For example, an empty IMEI with that MAC gives an input of
			// that MAC text followed by ANDROID_ID.
			String input = imei + mac;
			// Without an IMEI and with no real MAC, the platform's ANDROID_ID is mixed in as well.
			if (imei.length() == 0 && (mac.length() == 0 || "02:00:00:00:00:00".equals(mac))) {
				String androidId = Settings.Secure.getString(BaseApplication.get().getContentResolver(), Settings.Secure.ANDROID_ID);
				// Without this check, concatenating a null ANDROID_ID would append the four
				// characters "null" to input.
				if (androidId != null) {
					input += androidId;
				}
			}
			// Whatever StringUtils.MD5 returns is passed on unchecked, unlike the null-checked
			// getters above.
			result = StringUtils.MD5(input);
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 获取当前设备用户手机号码
	 */
	public static String getPhoneNumber() {
		String result = "";
		try {
			TelephonyManager tel = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
			//android.permission.READ_PHONE_STATE
			result = tel.getLine1Number();
			if (result == null) {
				result = "";
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 当前设备的语音信箱号码
	 */
	public static String getVoiceMailNumber() {
		String result = "";
		try {
			TelephonyManager tel = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
			//android.permission.READ_PHONE_STATE
			result = tel.getVoiceMailNumber();
			if (result == null) {
				result = "";
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 用于唯一的标识一个用户
	 */
	public static String getSubscriberId() {
		String result = "";
		try {
			TelephonyManager tel = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
			//android.permission.READ_PHONE_STATE
			result = tel.getSubscriberId();
			if (result == null) {
				result = "";
			}
		} catch (Exception e) {

		}
		return result;
	}
}
