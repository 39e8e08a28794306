/*
 * Carries a message so a toast can be shown later, on whatever thread runs it, through
 * DialogUtils.
 */
package com.dorsario.ydzw.utils;

/**
 * 显示Toast消息Runnable
 */
class ToastRunnable implements Runnable {

	private final String message;

	ToastRunnable(String message) {
		this.message = message;
	}

	@Override
	public void run() {
		DialogUtils._showCustomToastMessage(message);
	}
}
