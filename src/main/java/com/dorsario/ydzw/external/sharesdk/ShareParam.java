/*
 * Builds the developer-info maps that ShareApplication hands to ShareSDK.setPlatformDevInfo for QQ
 * and for Wechat. Each call fills a new HashMap from ShareConstant, so a caller can change the map
 * it gets without affecting later calls.
 */
package com.dorsario.ydzw.external.sharesdk;

import java.util.HashMap;

public class ShareParam {
	
	public static HashMap<String, Object> getQQParam() {
		HashMap<String, Object> qqMap = new HashMap<String, Object>();
		qqMap.put("AppId", ShareConstant.APPID_QQ);
		qqMap.put("AppKey", ShareConstant.APPKEY_QQ);
		
		qqMap.put("ShareByAppClient", ShareConstant.SHAREBYAPPCLIENT_QQ);
		qqMap.put("Enable", ShareConstant.ENABLE_QQ);
		return qqMap;
	}

	public static HashMap<String, Object> getWechatParam() {
		HashMap<String, Object> wechatMap = new HashMap<String, Object>();
		wechatMap.put("AppId", ShareConstant.APPID_WECHAT);
		
		wechatMap.put("BypassApproval", ShareConstant.BYPASSAPPROVAL_WECHAT);
		wechatMap.put("Enable", ShareConstant.ENABLE_WECHAT);
		return wechatMap;
	}

}
