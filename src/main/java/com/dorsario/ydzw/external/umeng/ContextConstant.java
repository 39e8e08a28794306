/*
 * Keys of the Umeng online config parameters that UmengApplication reads for the image URL
 * prefixes and the hx password, plus an app key string.
 */
package com.dorsario.ydzw.external.umeng;

public class ContextConstant {

	public static final String APP_KEY = "YOUR_SMS_APP_KEY";
	public static final String KEY_IMGURL = "img_url_pre";
	public static final String KEY_ANNOUNCE_IMGURL = "announce_url_pre";
	public static final String KEY_DYNAMIC_IMGURL = "dynamic_url_pre";
	public static final String KEY_HXPASSWORD = "hx_password";
}
