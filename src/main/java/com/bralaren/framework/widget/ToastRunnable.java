/*
 * Carries the text and duration so MToast.showToast can be posted and run later.
 */
package com.bralaren.framework.widget;

/**
 * 在主线程中显示提示
 */
class ToastRunnable implements Runnable {
	private final String text;
	private final int duration;

	ToastRunnable(String text, int duration) {
		this.text = text;
		this.duration = duration;
	}

	@Override
	public void run() {
		MToast.showToast(text, duration);
	}
}
