/*
 * Opens a chat with the contact shown on a UserInfoActivity.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.external.easemob.activity.ChatActivity;
import com.dorsario.ydzw.utils.StringUtils;

class ChatClickListener implements View.OnClickListener {
    final UserInfoActivity activity;
    
    ChatClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The chat is keyed by the id that StringUtils.getExternalUserId derives from the
        // contact's id, not by the raw contact id.
        intent.putExtra("userId", StringUtils.getExternalUserId(activity.contact.id));
        activity.startActivity(ChatActivity.class, intent);
    }
}
