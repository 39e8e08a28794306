// Stand-in for the Easemob chat SDK (com.easemob): a chat group of the in-memory chat service.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class EMGroup {
    private final String groupId;
    private final String owner;
    final boolean allowInvite;
    private String groupName;
    private final List<String> members = new ArrayList<String>();
    // Members who blocked the group's messages.
    private final HashSet<String> blocked = new HashSet<String>();

    EMGroup(String groupId, String groupName, String owner, boolean allowInvite) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
        this.allowInvite = allowInvite;
    }

    public String getGroupId() {
        return groupId;
    }

    public synchronized String getGroupName() {
        return groupName;
    }

    public synchronized void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    // The group's display name.
    public String getNick() {
        return getGroupName();
    }

    public String getOwner() {
        return owner;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<String>(members);
    }

    // Whether the logged-in user blocked this group's messages.
    public synchronized boolean isMsgBlocked() {
        return blocked.contains(EMChatManager.getInstance().getCurrentUser());
    }

    synchronized boolean isMember(String user) {
        return members.contains(user);
    }

    synchronized boolean addMember(String user) {
        return !members.contains(user) && members.add(user);
    }

    synchronized boolean removeMember(String user) {
        blocked.remove(user);
        return members.remove(user);
    }

    synchronized void setBlocked(String user, boolean block) {
        if (block) {
            blocked.add(user);
        } else {
            blocked.remove(user);
        }
    }

    synchronized boolean isBlockedBy(String user) {
        return blocked.contains(user);
    }
}
