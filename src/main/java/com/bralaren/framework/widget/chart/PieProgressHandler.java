/*
 * Moves a PieProgressBar one unit per message toward the value given to setTarget, posting message
 * 0 again after the bar's stepDelay until progress equals the target, then dropping any pending
 * message 0.
 */
package com.bralaren.framework.widget.chart;

import android.os.Handler;
import android.os.Message;

class PieProgressHandler extends Handler {
	private int target;
	final PieProgressBar bar;

	PieProgressHandler(PieProgressBar mpb) {
		bar = mpb;
	}

	public void setTarget(int value) {
		target = value;
	}

	@Override
	public void handleMessage(Message msg) {
		if (bar.progress > target) {
			bar.setProgress(bar.progress - 1);
			sendEmptyMessageDelayed(0, bar.stepDelay);
		} else if (bar.progress < target) {
			bar.setProgress(bar.progress + 1);
			sendEmptyMessageDelayed(0, bar.stepDelay);
		} else {
			removeMessages(0);
		}
	}

}
