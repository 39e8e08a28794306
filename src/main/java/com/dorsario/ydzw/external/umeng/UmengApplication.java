/*
 * Keeps the image URL prefixes in ApiConstant and a password string in line with the Umeng online
 * configuration. The single instance is created lazily under mLock and does all the work in its
 * constructor. First it registers a listener that overwrites those values whenever new config data
 * arrives. Then it reads the cached config values once, falling back to the ApiConstant defaults
 * for empty image prefixes. Last, it asks Umeng to fetch an update.
 */
package com.dorsario.ydzw.external.umeng;

import com.bralaren.framework.utils.JsonUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.utils.StringUtils;

import org.json.JSONObject;

public class UmengApplication {
	private static final byte[] mLock = new byte[0];
	private static UmengApplication mInstance = null;

	private UmengApplication() {
		// Field initializers, such as the default password, run before this call, so initParam can
		// replace that default.
		initParam();
	}

	public static final UmengApplication get() {
		synchronized (mLock) {
			if (mInstance == null)
				mInstance = new UmengApplication();
			return mInstance;
		}
	}

	private void initParam() {
		MobclickAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {
			@Override
			public void onDataReceived(JSONObject data) {
				// Values from the listener are stored as JsonUtils returns them, with no fallback
				// to defaults, unlike the cached read below. If an exception is thrown partway,
				// the fields assigned before it keep their new values and the rest keep their old
				// ones.
				if (data != null) {
					try {
						ApiConstant.API_BASE_IMAGE = JsonUtils.getString(
								ContextConstant.KEY_IMGURL, data);
						ApiConstant.API_ANNOUNCE_IMAGE = JsonUtils.getString(
								ContextConstant.KEY_ANNOUNCE_IMGURL, data);
						ApiConstant.API_DYNAMIC_IMAGE = JsonUtils.getString(
								ContextConstant.KEY_DYNAMIC_IMGURL, data);
						mParam_HXPASSWORD = JsonUtils.getString(
								ContextConstant.KEY_HXPASSWORD, data);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		try {
			String baseImg = MobclickAgent.getConfigParams(
					Application.get(),
					ContextConstant.KEY_IMGURL);
			ApiConstant.API_BASE_IMAGE = StringUtils
					.isEmpty(baseImg) ? ApiConstant.API_DEFAULT_IMAGE
					: baseImg;

			String announce_img = MobclickAgent.getConfigParams(
					Application.get(),
					ContextConstant.KEY_ANNOUNCE_IMGURL);
			ApiConstant.API_ANNOUNCE_IMAGE = StringUtils
					.isEmpty(announce_img) ? ApiConstant.API_DEFAULT_ANNOUNCE_IMAGE
					: announce_img;
			
			String dynamic_img = MobclickAgent.getConfigParams(
					Application.get(),
					ContextConstant.KEY_DYNAMIC_IMGURL);
			ApiConstant.API_DYNAMIC_IMAGE = StringUtils
					.isEmpty(dynamic_img) ? ApiConstant.API_DEFAULT_DYNAMIC_IMAGE
					: dynamic_img;
			
			String hxpassword = MobclickAgent.getConfigParams(Application.get(),
					ContextConstant.KEY_HXPASSWORD);
			// An empty cached password leaves the built-in default in place instead of clearing
			// it.
			if (!StringUtils.isEmpty(hxpassword)) {
				mParam_HXPASSWORD = hxpassword;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The update is requested last, so the listener registered above is already in place when
		// new data arrives.
		MobclickAgent.updateOnlineConfig(Application.get());
	}

	// parameter define
	String mParam_HXPASSWORD = "YOUR_HX_PASSWORD";

	// method define
	public String getParam_HXPASSWORD() {
		return mParam_HXPASSWORD;
	}

}
