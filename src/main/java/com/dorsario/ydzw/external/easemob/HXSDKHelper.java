package com.dorsario.ydzw.external.easemob;

import android.content.Context;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMNotifier;

/**
 * Starts the Easemob chat SDK and tells the user of new chat messages.
 */
public class HXSDKHelper {
	private static final byte[] mLock = new byte[0];
	private static HXSDKHelper mInstance = null;

	private Context appContext;
	private HXNotifier notifier;

	private HXSDKHelper() {
	}

	public static final HXSDKHelper get() {
		synchronized (mLock) {
			if (mInstance == null) {
				mInstance = new HXSDKHelper();
			}
			return mInstance;
		}
	}

	/**
	 * 初始化环信SDK
	 */
	public void onInit(Context context) {
		appContext = context.getApplicationContext();
		EMChat.getInstance().init(appContext);
	}

	public HXNotifier getNotifier() {
		if (notifier == null) {
			notifier = new HXNotifier(appContext);
		}
		return notifier;
	}

	/**
	 * 新消息提醒
	 */
	public static class HXNotifier {
		private final Context context;

		HXNotifier(Context context) {
			this.context = context;
		}

		public void onNewMsg(EMMessage message) {
			EMNotifier.getInstance(context).notifyOnNewMsg();
		}
	}
}
