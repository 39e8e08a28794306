/*
 * Shows one dynamic's comment list with a comment bar below it. The dynamic arrives as a
 * serialized "dynamic" extra, and its id feeds both the list and the bar. A true "comment" extra
 * makes the screen call publishComment on the bar one second after the data is applied. A
 * DynamicInfoActionReceiver is registered in onCreate for comment and praise broadcasts and
 * removed in onDestroy.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.entity.DynamicEntity;
import com.dorsario.ydzw.app.view.dynamic.CommentBar;
import com.dorsario.ydzw.app.view.dynamic.comment.ListView;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * 动态详情
 */
public class DynamicInfoActivity extends LoadingActivity2 {
	@ViewInject(R.id.topbar)
	private TitleBar titleBar;

	@ViewInject(R.id.listview)
	ListView commentList;
	/**
	 * Package-private so that PublishCommentTask can call publishComment on it.
	 */
	@ViewInject(R.id.view_comment)
	CommentBar commentBar;

	private DynamicEntity dynamic;

	/**
	 * Set from the "comment" extra, which defaults to false when the extra is absent.
	 */
	private boolean commentRequested;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dynamic_info);

		registerReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver();
	}

	// Broadcast receiver for getting action status
	private BroadcastReceiver actionReceiver = new DynamicInfoActionReceiver(this);

	private void registerReceiver() {
		// register receiver
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_dynamic_comment");
		intentFilter.addAction("action_dynamic_praise");
		// Unlike the feed, this screen does not listen for the delete action.
		Application.get().registerLocalReceiver(actionReceiver, intentFilter);
	}

	private void unregisterReceiver() {
		// unregister receiver
		Application.get().unregisterLocalReceiver(actionReceiver);
	}

	@Override
	protected boolean getAutoLoading() {
		return false;
	}

	@Override
	protected void onQueryArguments(Intent intent) {
		super.onQueryArguments(intent);

		dynamic = (DynamicEntity) intent
				.getSerializableExtra("dynamic");
		if (dynamic == null) {
			showToastMessage(R.string.lack_argument_message);
			finish();
		}

		commentRequested = intent.getBooleanExtra("comment", false);
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();

		// The list is also given the comment bar, and both work from the same dynamic id.
		commentList.setDynamicId(dynamic.id);
		commentList.setCommentBar(commentBar);
		commentBar.setDataSource(dynamic.id);

		// The delayed task runs on the looper of the thread that creates the Handler, 1000 ms
		// after this call.
		if (commentRequested) {
			// 延迟打开评论输入
			new Handler().postDelayed(new PublishCommentTask(this), 1000);
		}
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();

		titleBar.setLeftIconOnClickListener(new DynamicInfoBackListener(this));
	}
}
