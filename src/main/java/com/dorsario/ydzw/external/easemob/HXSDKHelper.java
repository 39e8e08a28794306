/*
 * Keeps one process-wide helper that starts the Easemob SDK with the application context and
 * lazily builds the notifier. onInit must run before the first getNotifier, because the notifier
 * keeps whatever context appContext holds when it is created. The nested notifier reads three
 * switches from preferences, each true when never saved. On a new message it posts the SDK
 * notification, plays the default notification sound and vibrates, as the switches allow.
 */
package com.dorsario.ydzw.external.easemob;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.bralaren.framework.utils.PreferenceUtils;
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
		// The application context is kept so the helper never holds an activity.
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
	 * 新消息提醒，按消息设置(MsgSetActivity)通知、响铃、震动
	 */
	public static class HXNotifier {
		private final Context context;

		HXNotifier(Context context) {
			this.context = context;
		}

		public boolean getMsgNotify() {
			return PreferenceUtils.getBoolean("msg_notify", true);
		}

		public void setMsgNotify(boolean on) {
			PreferenceUtils.putBoolean("msg_notify", on);
		}

		public boolean getMsgSound() {
			return PreferenceUtils.getBoolean("msg_sound", true);
		}

		public void setMsgSound(boolean on) {
			PreferenceUtils.putBoolean("msg_sound", on);
		}

		public boolean getMsgVibrate() {
			return PreferenceUtils.getBoolean("msg_vibrate", true);
		}

		public void setMsgVibrate(boolean on) {
			PreferenceUtils.putBoolean("msg_vibrate", on);
		}

		public void onNewMsg(EMMessage message) {
			// With notifications off nothing happens, even if sound or vibration are on.
			if (!getMsgNotify()) {
				return;
			}
			EMNotifier.getInstance(context).notifyOnNewMsg();
			if (getMsgSound()) {
				// null where the device has no notification sound
				Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
				if (ringtone != null) {
					ringtone.play();
				}
			}
			if (getMsgVibrate()) {
				((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
			}
		}
	}
}
