/*
 * Comment input for a dynamic entry; its String data item is passed as the first argument to
 * DynamicModel.comment. publishComment and replyComment prepare the field for a top-level comment
 * or a reply, keeping the reply target in replyTo. The send button calls sendComment, which
 * rejects empty text, shows the loading state and posts the comment. On success, CommentCallback
 * calls resetInput, which clears the reply target and the field and broadcasts
 * action_dynamic_comment.
 */
package com.dorsario.ydzw.app.view.dynamic;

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
import com.dorsario.ydzw.app.model.DynamicModel;
import com.dorsario.ydzw.utils.StringUtils;

public class CommentBar extends MRelativeLayout<String> {

	@ViewInject(R.id.input)
	private EditText inputView;
	
	@ViewInject(R.id.send)
	private Button sendButton;
	
	private DynamicModel model;
	
	/**
	 * An empty string marks a top-level comment. replyComment sets it, and publishComment and
	 * resetInput clear it.
	 */
	private String replyTo;
	
	public CommentBar(Context context) {
		super(context);
	}
	
	public CommentBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.comment_input;
	}

	/**
	 * Nothing is displayed from the data item; it is only read when sending.
	 */
	@Override
	protected void onApplyData() {
		
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		
		sendButton.setOnClickListener(new CommentBarSendClickListener(this));
	}
	
	public void publishComment() {
		replyTo = "";
		inputView.setText("");
		inputView.setHint(R.string.publish_comment_hint_text);
		inputView.requestFocus();
		
		OSUtils.ShowSoftInput(mContext, inputView);
	}
	
	final void sendComment() {
		String value = inputView.getText().toString();
		// Empty input by StringUtils.isEmpty shows a toast, puts focus back on the field and sends
		// nothing.
		if (StringUtils.isEmpty(value)) {
			showToastMessage("\u8bf7\u8f93\u5165\u8bc4\u8bba\u5185\u5bb9");
			inputView.requestFocus();
			return;
		}
		
		if (model == null) {
			ITaskContext context = mContext instanceof ITaskContext ? (ITaskContext) mContext : null;
			model = new DynamicModel(context);
		}
		((LoadingActivity) mContext).gotoLoading();
		OSUtils.hideSoftInput(mContext);
		model.comment(mDataItem, value, replyTo, new CommentCallback(this));
	}
	
	public void replyComment(String replyTo, String user) {
		this.replyTo = replyTo;
		inputView.setText("");
		// The hint names the user being replied to, through a formatted string resource.
		inputView.setHint(getResources().getString(R.string.reply_comment_hint_text, user));
		inputView.requestFocus();
		
		OSUtils.ShowSoftInput(mContext, inputView);
	}
	
	final void resetInput() {
		this.replyTo = "";
		inputView.setText("");
		inputView.setHint(R.string.publish_comment_hint_text);
		
		// Receivers of the local action_dynamic_comment broadcast are told that a comment was
		// posted, since this runs only after a successful post.
		Intent intent = new Intent();
		intent.setAction("action_dynamic_comment");
		Application.get().sendLocalBroadcast(intent);
	}
	
}
