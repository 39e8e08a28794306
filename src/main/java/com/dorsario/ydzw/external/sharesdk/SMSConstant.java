/*
 * Holds the key and secret that ShareApplication.regist passes to SMSSDK.initSDK.
 */
package com.dorsario.ydzw.external.sharesdk;

public class SMSConstant {
	public static final String APP_KEY = "YOUR_SMS_APP_KEY";
	public static final String APP_SECRET = "YOUR_SMS_APP_SECRET";
}
