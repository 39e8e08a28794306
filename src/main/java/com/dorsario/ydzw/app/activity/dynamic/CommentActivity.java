/*
 * Lets the user write a comment on one dynamic, identified by the "id" extra, and send it through
 * DynamicModel. The title bar's left icon and right title go to CommentBackListener and
 * CommentSubmitListener, and a CommentTextWatcher is attached to the input. submitComment
 * validates the text, enters the loading state and hands the reply to CommentCallback, which ends
 * that state and closes the screen on success.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.model.DynamicModel;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * 发布评论界面
 */
public class CommentActivity extends LoadingActivity2 {
	@ViewInject(R.id.topbar)
	private TitleBar titleBar;

	@ViewInject(R.id.edittext_content)
	private EditText commentEdit;
	@ViewInject(R.id.text_number)
	TextView countText;

	/**
	 * 动态 ID
	 */
	private String dynamicId;
	private DynamicModel model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
	}

	@Override
	protected boolean getAutoLoading() {
		return false;
	}

	@Override
	protected void onQueryArguments(Intent intent) {
		super.onQueryArguments(intent);

		dynamicId = intent.getStringExtra("id");
		// Without a dynamic id there is nothing to comment on, so the screen shows a notice and
		// closes.
		if (StringUtils.isEmpty(dynamicId)) {
			showToastMessage(R.string.lack_argument_message);
			finish();
		}
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();

		// The counter starts at zero characters.
		countText.setText(getString(R.string.text_count_format, 0));
		commentEdit.requestFocus();// 获取焦点
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();

		titleBar.setLeftIconOnClickListener(new CommentBackListener(this));
		titleBar.setRightTitleOnClickListener(new CommentSubmitListener(this));
		commentEdit.addTextChangedListener(new CommentTextWatcher(this));
	}

	final void submitComment() {
		// 1、先校验输入的评论内容
		String commentText = commentEdit.getText().toString();

		if (StringUtils.isEmpty(commentText)) {
			showToastMessage("请输入评论内容");
			commentEdit.requestFocus();
		} else {
			// The model is created on the first submit and reused for later attempts.
			if (model == null) {
				model = new DynamicModel(this);
			}

			// CommentCallback calls gotoSuccessful on both its error and its finish path, so this
			// loading state always ends once the request reports back.
			gotoLoading();
			OSUtils.hideSoftInput(this);
			model.comment(dynamicId, commentText, "",
					new CommentCallback(this));
		}
	}
}
