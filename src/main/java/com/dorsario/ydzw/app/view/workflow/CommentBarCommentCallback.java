/*
 * Handles the reply to CommentBar's comment request and always ends the LoadingActivity loading
 * state. onError shows an error toast unless the status is -2. onFinish shows the server message,
 * or the success or error string when that message is empty, chosen by getIsOk. After a success it
 * calls resetInput.
 */
package com.dorsario.ydzw.app.view.workflow;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;

class CommentBarCommentCallback extends Callback<Void> {

	final CommentBar owner;
	
	CommentBarCommentCallback(CommentBar owner) {
		this.owner = owner;
	}

	@Override
	public void onError(Entity<Void> entity) {
		if (entity.getEntityStatus() != -2) {
			owner.showToastMessage(R.string.workflow_reply_content_post_error);
		}
		((LoadingActivity)owner.mContext).gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<Void> entity) {
		IParser<Void> parser = entity.getParser();
		// The message is read once and serves both branches, each with its own fallback.
		String message = parser.getMessage();
		((LoadingActivity)owner.mContext).gotoSuccessful();
		if (parser.getIsOk()) {
			if (TextUtils.isEmpty(message)) {
				message = owner.getResources().getString(R.string.workflow_reply_content_post_success);
			}
			owner.showToastMessage(message);
			// Only a successful post clears the input, so after a failure the typed text stays for
			// another try.
			owner.resetInput();
		} else {
			if (TextUtils.isEmpty(message)) {
				message = owner.getResources().getString(R.string.workflow_reply_content_post_error);
			}
			owner.showToastMessage(message);
		}
	}
}
