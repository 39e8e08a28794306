/*
 * Shows one work report with its comments and a comment bar. The report arrives as a serializable
 * "workreport" extra. onApplyData hands the report to the comment list and its id to the bar. A
 * true "comment" extra makes the bar publish a comment one second later through
 * CommentPublishRunnable. A local receiver for comment and praise actions lives from onCreate to
 * onDestroy.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.entity.WorkReportEntity;
import com.dorsario.ydzw.app.view.workreport.CommentBar;
import com.dorsario.ydzw.app.view.workreport.comment.ListView;
import com.dorsario.ydzw.widget.TitleBar;

public class WorkReportInfoActivity extends LoadingActivity2
{
	@ViewInject(R.id.activity_title)
	private TitleBar titleBar;

	@ViewInject(R.id.app_workreport_info_list)
	ListView commentList;

	@ViewInject(R.id.app_workreport_info_bar)
	CommentBar commentBar;

	private boolean showComment;

	private WorkReportEntity reportEntity;

	private BroadcastReceiver receiver = new WorkReportInfoReceiver(this);

	private void registerReportReceiver()
	{
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_workreport_comment");
		filter.addAction("action_workreport_praise");

		Application.get().registerLocalReceiver(receiver, filter);
	}

	private void unregisterReportReceiver()
	{
		Application.get().unregisterLocalReceiver(receiver);
	}

	@Override
	protected boolean getAutoLoading()
	{
		return false;
	}

	@Override
	protected void onApplyData()
	{
		super.onApplyData();
		commentList.setWorkEntity(reportEntity);
		commentList.setCommentBar(commentBar);

		commentBar.setDataSource(reportEntity.id);
		if (showComment)
			new Handler().postDelayed(new CommentPublishRunnable(this), 1000);
	}

	@Override
	protected void onBindListener()
	{
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new WorkReportInfoBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_workreport_info);

		registerReportReceiver();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unregisterReportReceiver();
	}

	@Override
	protected void onQueryArguments(Intent data)
	{
		super.onQueryArguments(data);
		reportEntity = (WorkReportEntity) data.getSerializableExtra("workreport");
		// Without a report the screen toasts and finishes.
		if (reportEntity == null)
		{
			showToastMessage(R.string.workreport_info_error);
			finish();
		}
		// Defaults to false, so the comment bar is triggered only when the launcher asks for it.
		showComment = data.getBooleanExtra("comment", false);
	}
}
