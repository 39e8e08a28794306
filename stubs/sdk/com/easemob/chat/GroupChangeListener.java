// Stand-in for the Easemob chat SDK (com.easemob): group events for the logged-in user, delivered
// by EMGroupManager once the app has called EMChat.setAppInited.
package com.easemob.chat;

public interface GroupChangeListener {
    void onApplicationAccept(String groupId, String groupName, String accepter);

    void onApplicationDeclined(String groupId, String groupName, String decliner, String reason);

    void onApplicationReceived(String groupId, String groupName, String applicant, String reason);

    void onGroupDestroy(String groupId, String groupName);

    void onInvitationAccpted(String groupId, String invitee, String reason);

    void onInvitationDeclined(String groupId, String invitee, String reason);

    void onInvitationReceived(String groupId, String groupName, String inviter, String reason);

    void onUserRemoved(String groupId, String groupName);
}
