/*
 * Handles the result of a comment request for a CommentBar and ends its loading state in every
 * outcome. An error entity shows a default error toast unless its status is -2. A finished request
 * shows the server message, or a default success or error text when the message is empty. Only a
 * successful response resets the bar through afterCommentSent.
 */
package com.dorsario.ydzw.app.view.workreport;

import android.text.TextUtils;

import com.dorsario.ydzw.R;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.activity.LoadingActivity;

class CommentCallback extends Callback<Void> {

    final CommentBar commentBar;

    CommentCallback(CommentBar commentBar) {
        this.commentBar = commentBar;
    }

    @Override
    public void onError(Entity<Void> entity) {
        // -2: request was canceled
        if (entity.getEntityStatus() != -2) {
            commentBar.showToastMessage(R.string.workreport_comment_error);
        }
        ((LoadingActivity) commentBar.mContext).gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        IParser<Void> parser = entity.getParser();
        String message = parser.getMessage();
        ((LoadingActivity) commentBar.mContext).gotoSuccessful();
        if (parser.getIsOk()) {
            if (TextUtils.isEmpty(message)) {
                message = commentBar.getResources().getString(R.string.workreport_comment_succ);
            }
            commentBar.showToastMessage(message);
            commentBar.afterCommentSent();
            // Returning here keeps the failure toast below for the failure path only.
            return;
        }
        if (TextUtils.isEmpty(message)) {
            message = commentBar.getResources().getString(R.string.workreport_comment_error);
        }
        commentBar.showToastMessage(message);
    }

}
