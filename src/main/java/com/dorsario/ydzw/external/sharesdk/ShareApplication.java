/*
 * Lazily creates and caches one ShareApplication, and through it the QQ and Wechat Platform
 * objects of ShareSDK. Each platform getter registers that platform's developer settings from
 * ShareParam before it first fetches the platform, so the settings are in place when the platform
 * is built. regist initializes ShareSDK and SMSSDK with the app's keys. unregist stops ShareSDK
 * and drops all SMS event handlers, and logout removes the stored account on both platforms.
 */
package com.dorsario.ydzw.external.sharesdk;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.SMSSDK;

import com.dorsario.ydzw.Application;

public class ShareApplication {
	private Platform mPlatform_QQ;
	private Platform mPlatform_Wechat;
	/**
	 * An empty array used only as the monitor for get().
	 */
	private static final byte[] mLock = new byte[0];
	private static ShareApplication mInstance = null;

	private ShareApplication() {

	}

	/**
	 * Locks on mLock so that concurrent first calls still create a single instance.
	 */
	public static final ShareApplication get() {
		synchronized (mLock) {
			if (mInstance == null) {
				mInstance = new ShareApplication();
			}
			return mInstance;
		}
	}

	public Platform getPlatform_QQ() {
		if (mPlatform_QQ == null) {
			ShareSDK.setPlatformDevInfo(QQ.NAME, ShareParam.getQQParam());
			mPlatform_QQ = ShareSDK.getPlatform(Application.get(), QQ.NAME);
		}
		return mPlatform_QQ;
	}

	public Platform getPlatform_Wechat() {
		if (mPlatform_Wechat == null) {
			ShareSDK.setPlatformDevInfo(Wechat.NAME, ShareParam.getWechatParam());
			mPlatform_Wechat = ShareSDK.getPlatform(Application.get(), Wechat.NAME);
		}
		return mPlatform_Wechat;
	}

	/**
	 * Goes through both getters, so logging out also creates and configures any platform that was
	 * not fetched yet.
	 */
	public void logout() {
		{ // QQ
			Platform platform = getPlatform_QQ();
			platform.removeAccount();
		}
		{ // Wechat
			Platform platform = getPlatform_Wechat();
			platform.removeAccount();
		}
	}
	
	public void regist() {
		ShareSDK.initSDK(Application.get(), ShareConstant.APPKEY);
		SMSSDK.initSDK(Application.get(), SMSConstant.APP_KEY, SMSConstant.APP_SECRET);
	}

	public void unregist() {
		ShareSDK.stopSDK(Application.get());
		SMSSDK.unregisterAllEventHandler();
	}
	
}
