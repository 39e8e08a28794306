package com.dorsario.ydzw.app.entity;

import com.bralaren.framework.utils.LogUtils;
import com.easemob.EMCallBack;

/**
 * Result of the chat login made when the app starts; a failure is only logged.
 */
class ChatLoginCallback implements EMCallBack {

	@Override
	public void onError(int code, String message) {
		// Logged under the tag of the class that makes the login; nothing is retried or shown.
		LogUtils.error("UserEntity", "chat login failed: " + code + " " + message);
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {
	}
}
