/*
 * Runnable that makes the info screen's comment bar publish a comment; WorkReportInfoActivity
 * posts it with a delay.
 */
package com.dorsario.ydzw.app.activity.workreport;

class CommentPublishRunnable implements Runnable
{
	final WorkReportInfoActivity activity;

	CommentPublishRunnable(WorkReportInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.commentBar.publishComment();
	}
}
