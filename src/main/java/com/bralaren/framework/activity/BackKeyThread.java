package com.bralaren.framework.activity;

import android.app.Activity;
import android.view.KeyEvent;

/**
 * Presses the back key for the activity. Started as a thread it hands itself to the activity's UI
 * thread, where the key down and up go through the activity's own key dispatch (focused view,
 * onKeyDown/onKeyUp, onBackPressed) after the current event has finished.
 */
public class BackKeyThread extends Thread {
	final Activity activity;

	public BackKeyThread(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Started as a thread it only posts itself; the else branch is that post running on the UI
		// thread.
		if (Thread.currentThread() == this) {
			activity.runOnUiThread(this);
		} else {
			// A down then an up, as for a real key press.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
	}
}
