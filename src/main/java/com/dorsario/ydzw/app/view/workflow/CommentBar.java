/*
 * An input bar for writing a comment, or a reply to a comment, on the bound item, whose String
 * data is passed to the model as the target. publishComment and replyComment both clear the text,
 * set a hint, focus the field and show the keyboard. replyComment also stores the id of the
 * comment being answered. The submit button calls submit(), which sends the text through
 * WorkFlowModel with CommentBarCommentCallback. On success that callback calls resetInput, which
 * clears the reply target and text and sends a local "action_workflow_comment" broadcast.
 */
package com.dorsario.ydzw.app.view.workflow;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.utils.OSUtils;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;
import com.dorsario.ydzw.app.model.WorkFlowModel;
import com.dorsario.ydzw.utils.StringUtils;

public class CommentBar extends MRelativeLayout<String> {

	@ViewInject(R.id.content)
	private EditText commentInput;
	
	@ViewInject(R.id.widget_comment_bar_submit)
	private Button submitButton;
	
	/**
	 * Empty for a plain comment; replyComment stores the reply target here, and publishComment and
	 * resetInput set it back to "".
	 */
	private String replyTargetId; // 评论回复目标Id
	private WorkFlowModel workFlowModel;
	
	public CommentBar(Context context) {
		super(context);
	}

	public CommentBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.widget_comment_bar_layout;
	}

	@Override
	protected void onApplyData() {
		
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		submitButton.setOnClickListener(new CommentBarSubmitClickListener(this));
	}
	
	/**
	 * 开启此控件，进行评论编写
	 */
	public void publishComment() {
		this.replyTargetId = "";
		commentInput.setText("");
		commentInput.setHint(R.string.workflow_reply_content_hint);
		commentInput.requestFocus();
		OSUtils.ShowSoftInput(mContext, commentInput);
	}
	
	/***
	 * 回复别人的评论
	 * @param cid 回复目标Id
	 * @param content 回复的用户名
	 */
	public void replyComment(String cid, String content) {
		this.replyTargetId = cid;
		commentInput.setText("");
		// The name given as content is put into the format string, so the hint names the user
		// being answered.
		commentInput.setHint(getResources().getString(R.string.workflow_reply_content_format, content));
		commentInput.requestFocus();
		OSUtils.ShowSoftInput(mContext, commentInput);
	}
	
	final void submit() {
		String content = commentInput.getText().toString();
		// Empty text is not sent; the user gets a toast and the field takes focus again.
		if (StringUtils.isEmpty(content)) {
			showToastMessage("请输入评论内容");
			commentInput.requestFocus();
		} else {
			if (workFlowModel == null) {
				ITaskContext context = (mContext instanceof ITaskContext) ? (ITaskContext)mContext : null;
				workFlowModel = new WorkFlowModel(context);
			}
			((LoadingActivity)mContext).gotoLoading();
			OSUtils.hideSoftInput(mContext);
			// Sends the bound item, the text and the current reply target; for a plain comment
			// that target is "".
			workFlowModel.comment(mDataItem, content, replyTargetId, new CommentBarCommentCallback(this));
		}
	}
	
	/**
	 * Called by CommentBarCommentCallback only after a successful post; it leaves the keyboard and
	 * focus as they are.
	 */
	final void resetInput() {
		this.replyTargetId = "";
		commentInput.setText("");
		commentInput.setHint(R.string.workflow_reply_content_hint);
		Intent intent = new Intent();
		intent.setAction("action_workflow_comment");
		Application.get().sendLocalBroadcast(intent);
	}
}
