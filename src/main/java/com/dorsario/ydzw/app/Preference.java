/*
 * Static accessors over the framework's PreferenceUtils store, mostly as get and set pairs: debug
 * and log flags, the new-version and guide flags, the push setting, the work report range and
 * type, and the saved user phone, password and json. Each setting has a fixed string key, and the
 * boolean and int getters return a default when nothing is stored.
 */
package com.dorsario.ydzw.app;

import com.bralaren.framework.utils.PreferenceUtils;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.UserSelectActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

public class Preference {
	
	public static boolean getIsDebug() {
		return PreferenceUtils.getBoolean("isdebug", false);
	}

	public static void setIsDebug(boolean isDebug) {
		PreferenceUtils.putBoolean("isdebug", isDebug);
	}

	public static boolean getHasNewVersion() {
		return PreferenceUtils.getBoolean("hasnewverion", false);
	}

	public static void setHasNewVersion(boolean hasNewVersion) {
		PreferenceUtils.putBoolean("hasnewverion", hasNewVersion);
	}

	/**
	 * SplashActivity goes to the login screen when this is true and to the guide when it is false.
	 */
	public static boolean getUseGuid() {
		return PreferenceUtils.getBoolean("useguid_1_3", false);
	}

	public static void setUseGuid(boolean has) {
		PreferenceUtils.putBoolean("useguid_1_3", has);
	}

	/**
	 * Rebuilds the range from four stored strings. When isEmpty reports the range empty, it falls
	 * back to the current user's company and the my_group label, and that fallback is not written
	 * back.
	 */
	public static UserSelectActivity.SelectRange getWorkReportRange() {
		UserSelectActivity.SelectRange range = new UserSelectActivity.SelectRange();
		range.companyId = PreferenceUtils.getString("workreport_companyid");
		range.deptId = PreferenceUtils.getString("workreport_deptid");
		range.userId = PreferenceUtils.getString("workreport_userid");
		range.range = PreferenceUtils.getString("workreport_range");

		if (range.isEmpty()) {
			range.companyId = UserEntity.get().getCompanyId();
			range.range = Application.get().getResources().getString(R.string.my_group);
		}
		return range;
	}

	/**
	 * Writes all four fields, and each key must match its read in getWorkReportRange.
	 */
	public static void setWorkReportRange(
			UserSelectActivity.SelectRange range) {
		PreferenceUtils.putString("workreport_companyid", range.companyId);
		PreferenceUtils.putString("workreport_deptid", range.deptId);
		PreferenceUtils.putString("workreport_userid", range.userId);
		PreferenceUtils.putString("workreport_range", range.range);
	}

	/**
	 * Returns 1 when no type has been saved.
	 */
	public static int getWorkReportType() {
		return PreferenceUtils.getInt("workreport_type", 1);
	}

	public static void setWorkReportType(int type) {
		PreferenceUtils.putInt("workreport_type", type);
	}

	/**
	 * Fills the given user's phone and password from storage and returns the stored json, leaving
	 * parsing to the caller.
	 */
	public static String getUserEntity(UserEntity user) {
		user.phone = PreferenceUtils.getString("user_phone");
		user.password = PreferenceUtils.getString("user_password");

		return PreferenceUtils.getString("user_json");
	}

	/**
	 * Saves phone, password and json together; getUserEntity reads all three back.
	 */
	public static void setUserEntity(UserEntity user, String json) {
		PreferenceUtils.putString("user_phone", user.phone);
		PreferenceUtils.putString("user_password", user.password);
		PreferenceUtils.putString("user_json", json);
	}

	/**
	 * Uses the same key as setUserEntity and getUserEntity, so it replaces only the stored phone.
	 */
	public static void setUserPhone(String phone) {
		PreferenceUtils.putString("user_phone", phone);
	}
	
	public static void setUserPassword(String password) {
		PreferenceUtils.putString("user_password", password);
	}
	
	public static boolean getIsStorageLog() {
		return PreferenceUtils.getBoolean("isstoragelog", false);
	}

	public static void setIsStorageLog(boolean use) {
		PreferenceUtils.putBoolean("isstoragelog", use);
	}

	public static boolean getIsStorageDBLog() {
		return PreferenceUtils.getBoolean("isstoragedblog", false);
	}

	public static void setIsStorageDBLog(boolean use) {
		PreferenceUtils.putBoolean("isstoragedblog", use);
	}
	
	/**
	 * Unlike the other flags, push defaults to on when nothing is stored.
	 */
	public static boolean getPushOpened() {
		return PreferenceUtils.getBoolean("open_push", true);
	}
	
	public static void setPushOpened(boolean open) {
		PreferenceUtils.putBoolean("open_push", open);
	}

}
