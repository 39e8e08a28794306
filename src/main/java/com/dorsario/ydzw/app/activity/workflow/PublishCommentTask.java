/*
 * Runnable that calls publishComment on the comment bar of the WorkFlowInfoActivity it holds, so
 * it can be posted with a delay.
 */
package com.dorsario.ydzw.app.activity.workflow;

class PublishCommentTask implements Runnable {
	final WorkFlowInfoActivity activity;

	PublishCommentTask(WorkFlowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.commentBar.publishComment();
	}
}
