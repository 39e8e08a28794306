/*
 * Holds the two theme name constants, night and default.
 */
package com.dorsario.ydzw;

public class AppTheme {

	public static final String NIGHT = "night";
	public static final String DEFAULT = "default";
	
}
