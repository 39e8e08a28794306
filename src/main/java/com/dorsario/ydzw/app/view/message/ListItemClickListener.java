/*
 * Opens ChatActivity for the row's conversation and passes the conversation's user name in the
 * extras that say which kind of chat it is.
 */
package com.dorsario.ydzw.app.view.message;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.external.easemob.activity.ChatActivity;

class ListItemClickListener implements View.OnClickListener {

    final ListItem item;
    
    ListItemClickListener(ListItem item) {
        this.item = item;
    }
    
    @Override
    public void onClick(View view) {
        String userName = item.mDataItem.getUserName();
        Intent intent = new Intent(item.mContext, ChatActivity.class);
        // A group chat is marked with chatType 2 and carries the name as groupId; a one-to-one
        // chat carries only userId.
        if (item.mDataItem.isGroup()) {
            intent.putExtra("chatType", 2);
            intent.putExtra("groupId", userName);
        } else {
            intent.putExtra("userId", userName);
        }
        item.mContext.startActivity(intent);
    }
}
