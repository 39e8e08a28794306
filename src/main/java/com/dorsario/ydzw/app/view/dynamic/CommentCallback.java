/*
 * Handles the result of the comment request, and both paths end the host's loading state. On
 * success it shows the server message or a default success text and resets the input; on failure
 * it shows the server message or the failure text.
 */
package com.dorsario.ydzw.app.view.dynamic;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;

class CommentCallback extends Callback<Void> {

	final CommentBar commentBar;
	
	CommentCallback(CommentBar view) {
		this.commentBar = view;
	}
	
	@Override
	public void onError(Entity<Void> entity) {
		// An error status of -2 skips the failure toast; any other status shows it.
		if (entity.getEntityStatus() != -2) {
			commentBar.showToastMessage(R.string.publish_comment_failure_text);
		}
		((LoadingActivity) commentBar.mContext).gotoSuccessful();
	}
	
	@Override
	public void onFinish(Entity<Void> entity) {
		IParser<Void> parser = entity.getParser();
		String message = parser.getMessage();
		
		((LoadingActivity) commentBar.mContext).gotoSuccessful();
		
		// The field is reset only on success, so after a failed post the typed text stays for
		// another try.
		if (parser.getIsOk()) {
			if (TextUtils.isEmpty(message)) {
				message = commentBar.getResources().getString(R.string.publish_comment_success_text);
			}
			commentBar.showToastMessage(message);
			commentBar.resetInput();
			return;
		}
		
		if (TextUtils.isEmpty(message)) {
			message = commentBar.getResources().getString(R.string.publish_comment_failure_text);
		}
		commentBar.showToastMessage(message);
	}
}
