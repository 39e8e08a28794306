/*
 * String settings for the QQ and Wechat platforms of ShareSDK, copied into the maps that
 * ShareParam builds. The flags are kept as the string "true" and go into those maps as strings.
 */
package com.dorsario.ydzw.external.sharesdk;

public class ShareConstant {

	public static final String APPKEY = "YOUR_SHARESDK_APP_KEY";
	public static final String APPID_WECHAT = "YOUR_WECHAT_APP_ID";
	public static final String APPID_QQ = "YOUR_QQ_APP_ID";
	public static final String APPKEY_QQ = "YOUR_QQ_APP_KEY";

	public static final String ENABLE_WECHAT = "true";
	public static final String ENABLE_QQ = "true";

	public static final String BYPASSAPPROVAL_WECHAT = "true"; // 微信是否不需要审核

	public static final String SHAREBYAPPCLIENT_QQ = "true"; // QQ是否调用QQ客户端分享

}
