/*
 * Reacts to chat group events for MainActivity. An accepted join request stores a local text
 * message from the accepter and then refreshes. An invitation to a group the user already belongs
 * to stores a welcome message and then refreshes. Group destruction and user removal only refresh.
 * Each refresh is posted to the UI thread as a runnable that updates the unread count and message
 * tab and broadcasts a group-chat refresh. The other callbacks do nothing.
 */
package com.dorsario.ydzw.app.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.EMNotifier;
import com.easemob.chat.GroupChangeListener;
import com.easemob.chat.TextMessageBody;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;

import java.util.UUID;

class MainGroupChangeListener implements GroupChangeListener {

    final MainActivity activity;

    MainGroupChangeListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Builds an incoming group-chat text message with a random UUID id, saves it so it shows in
     * the group conversation, and triggers the new-message notifier before the UI refresh.
     */
    @Override
    public void onApplicationAccept(String groupId, String groupName,
            String accepter) {
        String st4 = activity.getResources().getString(R.string.Agreed_to_your_group_chat_application);
        // 加群申请被同意
        EMMessage msg = EMMessage.createReceiveMessage(Type.TXT);
        msg.setChatType(ChatType.GroupChat);
        msg.setFrom(accepter);
        msg.setTo(groupId);
        msg.setMsgId(UUID.randomUUID().toString());
        // The body is the accepter id followed by the localized text, e.g. "u1" plus the string
        // resource.
        msg.addBody(new TextMessageBody(accepter + st4));
        // 保存同意消息
        EMChatManager.getInstance().saveMessage(msg);
        // 提醒新消息
        EMNotifier.getInstance(Application.get_2()).notifyOnNewMsg();
        activity.runOnUiThread(new GroupAcceptRefreshRunnable(this));
        
    }

    @Override
    public void onApplicationDeclined(String arg0, String arg1, String arg2,
            String arg3) {
        // 加群申请被拒绝
        
    }

    @Override
    public void onApplicationReceived(String arg0, String arg1, String arg2,
            String arg3) {
        
    }

    @Override
    public void onGroupDestroy(String groupId, String groupName) {
        // 群被解散
        activity.runOnUiThread(new GroupDestroyRefreshRunnable(this));
    }

    @Override
    public void onInvitationAccpted(String currentUser, String arg1, String arg2) {
         
    }

    @Override
    public void onInvitationDeclined(String arg0, String arg1, String arg2) {
         
    }

    /**
     * Only acts when groupId matches one of the groups returned by EMGroupManager.getAllGroups;
     * for any other group the invitation is ignored.
     */
    @Override
    public void onInvitationReceived(String groupId, String groupName, String inviter,
            String reason) {
        // 接收邀请
        boolean joinGroup = false;
        // Stops at the first matching group id; an empty group list leaves joinGroup false.
        for (EMGroup group : EMGroupManager.getInstance().getAllGroups()) {
            if (group.getGroupId().equals(groupId)){
                joinGroup = true;
                break;
            }
                
        }
        if (joinGroup){
            // 让已经加入了群，且又被邀请到的用户知道已经加入了群
            EMMessage msg = EMMessage.createReceiveMessage(Type.TXT);
            msg.setChatType(ChatType.GroupChat);
            msg.setFrom(inviter);
            msg.setTo(groupId);
            msg.setMsgId(UUID.randomUUID().toString());
            msg.addBody(new TextMessageBody(activity.getString(R.string.welcome_to_group_chat)));
            // 保存同意消息
            EMChatManager.getInstance().saveMessage(msg);
            // 提醒新消息
            EMNotifier.getInstance(Application.get_2()).notifyOnNewMsg();
            
            // Same refresh path as the other group events, but only after the welcome message is
            // stored.
            activity.runOnUiThread(new MainRefreshAllRunnable(this));
            
        }
    }

    /**
     * MainSafeRefreshRunnable catches any exception from the refresh.
     */
    @Override
    public void onUserRemoved(String arg0, String arg1) {
        // 提示用户被踢出群组
        activity.runOnUiThread(new MainSafeRefreshRunnable(this));
    }

}
