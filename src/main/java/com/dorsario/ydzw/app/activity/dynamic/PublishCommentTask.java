/*
 * Task posted with a delay by DynamicInfoActivity; it calls publishComment on that activity's
 * comment bar.
 */
package com.dorsario.ydzw.app.activity.dynamic;

class PublishCommentTask implements Runnable {
	final DynamicInfoActivity activity;

	PublishCommentTask(DynamicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.commentBar.publishComment();
	}
}
