/*
 * Applies each count in msg.what as the bar's first progress, with its foreground shown.
 */
package com.bralaren.framework.widget.chart;

import android.os.Handler;
import android.os.Message;

class RectProgressHandler extends Handler {
	final RectProgressBar bar;
	RectProgressHandler(RectProgressBar mpb){
		this.bar = mpb;
	}
	@Override
	public void handleMessage(Message msg) {
		bar.drawProgress(msg.what, true);
	}
}
