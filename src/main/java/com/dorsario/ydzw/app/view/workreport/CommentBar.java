/*
 * Runs the input bar for writing a comment on a report or a reply to another comment.
 * publishComment and replyComment clear the text, set the hint and open the keyboard; replyComment
 * also records the id being replied to. Tapping send goes through CommentBarSendClickListener to
 * sendComment, which checks for text, shows the loading state, hides the keyboard and sends the
 * comment with mDataItem and replyId. CommentCallback calls afterCommentSent on success, which
 * clears the reply state and sends a local broadcast.
 */
package com.dorsario.ydzw.app.view.workreport;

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
import com.dorsario.ydzw.app.model.WorkReportModel;
import com.dorsario.ydzw.utils.StringUtils;

public class CommentBar extends MRelativeLayout<String> {

    @ViewInject(R.id.commentInput)
    private EditText inputField;

    @ViewInject(R.id.commentSendButton)
    private Button sendButton;

    private WorkReportModel model;
    /**
     * Empty or null means a top-level comment. replyComment sets it; a successful send or
     * publishComment clears it.
     */
    private String replyId;

    public CommentBar(Context context) {
        super(context);
    }

    public CommentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_workreport_commentbar;
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        sendButton.setOnClickListener(new CommentBarSendClickListener(this));
    }

    @Override
    protected void onApplyData() {

    }

    final void sendComment() {
        String comment = inputField.getText().toString();
        // Empty input shows a prompt toast and refocuses the field without sending any request.
        if (StringUtils.isEmpty(comment)) {
            showToastMessage("请输入评论内容");
            inputField.requestFocus();
            return;
        }
        if (model == null) {
            ITaskContext taskContext = (mContext instanceof ITaskContext) ? (ITaskContext) mContext
                    : null;
            model = new WorkReportModel(taskContext);
        }
        ((LoadingActivity) mContext).gotoLoading();
        OSUtils.hideSoftInput(mContext);
        model.comment(mDataItem, comment, replyId, new CommentCallback(this));
    }

    final void afterCommentSent() {
        // Clearing replyId here makes the next send a top-level comment unless replyComment is
        // called again.
        replyId = "";
        inputField.setText("");
        inputField.setHint(R.string.workreport_comment_hint);
        Intent intent = new Intent();
        intent.setAction("action_workreport_comment");
        Application app = ((Application) Application.get());
        // The action string is what local receivers must register for to learn that a comment was
        // sent.
        app.sendLocalBroadcast(intent);
    }

    public void publishComment() {
        replyId = "";
        inputField.setText("");
        inputField.setHint(R.string.workreport_comment_hint);
        inputField.requestFocus();
        OSUtils.ShowSoftInput(mContext, inputField);
    }

    public void replyComment(String replyId, String replyUser) {
        this.replyId = replyId;
        inputField.setText("");
        // The hint comes from a format string with replyUser as its argument.
        String hint = getResources().getString(R.string.workreport_comment_reply_hint, replyUser);
        inputField.setHint(hint);
        inputField.requestFocus();
        OSUtils.ShowSoftInput(mContext, inputField);
    }

}
