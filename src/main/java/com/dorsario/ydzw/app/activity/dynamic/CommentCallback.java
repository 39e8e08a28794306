/*
 * Handles the server reply to a comment request from CommentActivity. It ends the loading state
 * and shows a toast; on success it also broadcasts "action_dynamic_comment" and closes the screen.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.content.Intent;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;

class CommentCallback extends Callback<Void> {
	final CommentActivity activity;

	CommentCallback(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Entity<Void> entity) {
		// An entity status of -2 suppresses the failure toast, but the loading state is still
		// ended.
		if (entity.getEntityStatus() != -2) {
			activity.showToastMessage(R.string.toast_comment_failed_message);
		}

		activity.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<Void> entity) {
		IParser<Void> parser = entity.getParser();
		String message = parser.getMessage();

		// This is called before the result is checked, so both branches leave the loading state.
		activity.gotoSuccessful();

		if (parser.getIsOk()) {
			if (TextUtils.isEmpty(message)) {
				message = activity.getString(R.string.toast_comment_ok_message);
			}

			activity.showToastMessage(message);

			// 发出通知，刷新评论列表
			Intent intent = new Intent();
			// DynamicActivity and DynamicInfoActivity both register for this action, so they are
			// told about the new comment without any result code.
			intent.setAction("action_dynamic_comment");
			Application.get().sendLocalBroadcast(intent);
			activity.finish();
		} else {
			if (TextUtils.isEmpty(message)) {
				message = activity.getString(R.string.toast_comment_failed_message);
			}

			activity.showToastMessage(message);
		}
	}
}
