/*
 * Maps role id strings to checks, an icon and a display name: "1" is super admin, "2" is admin and
 * "3" is an ordinary user. Null or any other id fails every check.
 */
package com.dorsario.ydzw.utils;

import com.dorsario.ydzw.R;

public class UserRoleUtils {

	public static boolean isSuperAdminRole(String roleId) {
		return "1".equals(roleId);
	}
	
	public static boolean isAdminRole(String roleId) {
		return "2".equals(roleId);
	}
	
	public static boolean isUserRole(String roleId) {
		return "3".equals(roleId);
	}
	
	public static boolean isAboveAdminRole(String roleId) {
		return "2".equals(roleId) || "1".equals(roleId);
	}
	
	public static int getDisplayRoleResId(String roleId) {
		// Returns 0 when there is no badge, which ordinary users and unknown ids get.
		return isSuperAdminRole(roleId) ? R.drawable.icon_superadmin : isAdminRole(roleId) ? R.drawable.icon_admin : 0;
	}
	
	public static String getDisplayRoleName(String roleId, String roleDescription) {
		// The role description is hidden only for ordinary users ("3"); every other id shows it.
		return "3".equals(roleId) ? "" : roleDescription;
	}
}
