/*
 * Applies each count in msg.what as the bar's second progress, with the second foreground shown.
 */
package com.bralaren.framework.widget.chart;

import android.os.Handler;
import android.os.Message;

class RectSecondProgressHandler extends Handler {
	final RectProgressBar bar;
	RectSecondProgressHandler(RectProgressBar mpb){
		this.bar = mpb;
	}
	@Override
	public void handleMessage(Message msg) {
		bar.drawProgress2(msg.what, true);
	}
}
