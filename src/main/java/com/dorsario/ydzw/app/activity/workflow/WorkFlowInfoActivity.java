/*
 * Shows one workflow entry with its comments and a comment bar. The entry arrives as a
 * serializable "workflow" extra, and a "comment" flag comes with it. onApplyData gives the entry
 * to the comment list and the bar, and if the flag is set it opens comment entry after a delay
 * through PublishCommentTask. A local receiver for the comment and praise actions is registered in
 * onCreate and removed in onDestroy.
 */
package com.dorsario.ydzw.app.activity.workflow;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.entity.WorkFlowEntity;
import com.dorsario.ydzw.app.view.workflow.CommentBar;
import com.dorsario.ydzw.app.view.workflow.comment.ListView;
import com.dorsario.ydzw.widget.TitleBar;

public class WorkFlowInfoActivity extends LoadingActivity2 {

	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;
	@ViewInject(R.id.list)
	ListView commentListView;
	/**
	 * Package-private because PublishCommentTask calls publishComment on it directly.
	 */
	@ViewInject(R.id.bar_comment)
	CommentBar commentBar;
	private WorkFlowEntity entity;
	private boolean openComment;
	private BroadcastReceiver localReceiver = new WorkFlowInfoReceiver(this);

	private void registerActionReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_workflow_comment");
		filter.addAction("action_workflow_praise");
		Application.get().registerLocalReceiver(localReceiver, filter);
	}

	private void unregisterActionReceiver() {
		Application.get().unregisterLocalReceiver(localReceiver);
	}
	
	@Override
	protected boolean getAutoLoading() {
		return false;
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		// Relies on onQueryArguments having set entity; a null entity means finish() was requested,
		// so nothing is applied.
		if(entity == null) {
			return;
		}
		commentListView.setWorkEntity(entity);
		commentListView.setCommentBar(commentBar);
		commentBar.setDataSource(entity.id);
		if(openComment) {
			// A Handler built without arguments posts to the current thread's looper, so the task
			// runs on the UI thread about 1000 ms later.
			new Handler().postDelayed(new PublishCommentTask(this), 1000L);
		}
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new WorkFlowInfoBackListener(this));
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.workflow_info_activity);
		registerActionReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterActionReceiver();
	}

	@Override
	protected void onQueryArguments(Intent intent) {
		super.onQueryArguments(intent);
		entity = (WorkFlowEntity) intent.getSerializableExtra("workflow");
		// A missing extra shows an error toast and finishes the activity; openComment is still
		// read afterwards.
		if(entity == null) {
			showToastMessage(R.string.error_param);
			finish();
		}
		openComment = intent.getBooleanExtra("comment", false);
	}
}
