// Stand-in for the Easemob chat SDK (com.easemob): the chat groups of the in-memory chat service.
// The owner adds and removes members, renames and dissolves; members leave and block messages.
// Events for a user (invited, removed, group dissolved) wait until that user is logged in and the
// app has called EMChat.setAppInited, then go to the GroupChangeListeners on the caller's thread.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private interface GroupEvent {
        void send(GroupChangeListener listener);
    }

    private static final EMGroupManager instance = new EMGroupManager();
    private final LinkedHashMap<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
    private final HashMap<String, List<GroupEvent>> pending = new HashMap<String, List<GroupEvent>>();
    private final List<GroupChangeListener> listeners = new CopyOnWriteArrayList<GroupChangeListener>();
    private boolean appInited;

    public static EMGroupManager getInstance() {
        return instance;
    }

    public void addGroupChangeListener(GroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(GroupChangeListener listener) {
        listeners.remove(listener);
    }

    void setAppInited() {
        synchronized (this) {
            appInited = true;
        }
        deliverPending();
    }

    void deliverPending() {
        List<GroupEvent> events;
        synchronized (this) {
            events = appInited ? pending.remove(me()) : null;
        }
        if (events != null) {
            for (GroupEvent event : events) {
                for (GroupChangeListener listener : listeners) {
                    event.send(listener);
                }
            }
        }
    }

    private void post(String user, GroupEvent event) {
        synchronized (this) {
            List<GroupEvent> events = pending.get(user);
            if (events == null) {
                events = new ArrayList<GroupEvent>();
                pending.put(user, events);
            }
            events.add(event);
        }
        if (user.equals(me())) {
            deliverPending();
        }
    }

    private static String me() {
        return EMChatManager.getInstance().getCurrentUser();
    }

    synchronized boolean hasGroup(String groupId) {
        return groups.containsKey(groupId);
    }

    // The groups the logged-in user is a member of.
    public synchronized List<EMGroup> getAllGroups() {
        List<EMGroup> mine = new ArrayList<EMGroup>();
        for (EMGroup group : groups.values()) {
            if (group.isMember(me())) {
                mine.add(group);
            }
        }
        return mine;
    }

    /**
     * Here this call reads only the local groups and contacts no server, and getGroupFromServer
     * does the same; the Easemob SDK fetches groups over the network in these calls.
     */
    public List<EMGroup> getGroupsFromServer() throws EaseMobException {
        loggedIn();
        return getAllGroups();
    }

    // The group, when the logged-in user is a member; null otherwise.
    public synchronized EMGroup getGroup(String groupId) {
        EMGroup group = groups.get(groupId);
        return group != null && group.isMember(me()) ? group : null;
    }

    public EMGroup getGroupFromServer(String groupId) throws EaseMobException {
        return joined(groupId);
    }

    public synchronized void createOrUpdateLocalGroup(EMGroup group) {
        groups.put(group.getGroupId(), group);
    }

    private String loggedIn() throws EaseMobException {
        String me = me();
        if (me.length() == 0) {
            throw new EaseMobException("not logged in");
        }
        return me;
    }

    private EMGroup joined(String groupId) throws EaseMobException {
        loggedIn();
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new EaseMobException("not a member of group " + groupId);
        }
        return group;
    }

    private EMGroup owned(String groupId) throws EaseMobException {
        EMGroup group = joined(groupId);
        if (!group.getOwner().equals(me())) {
            throw new EaseMobException("only the owner may do this");
        }
        return group;
    }

    // The logged-in user owns the new group; each member is invited with the description as reason.
    public EMGroup createPrivateGroup(String groupName, String desc, String[] members, boolean allowInvite) throws EaseMobException {
        String me = loggedIn();
        EMGroup group = new EMGroup(UUID.randomUUID().toString(), groupName, me, allowInvite);
        group.addMember(me);
        createOrUpdateLocalGroup(group);
        addMembers(group, members, desc);
        return group;
    }

    private void addMembers(final EMGroup group, String[] users, final String reason) {
        final String inviter = me();
        for (String user : users) {
            if (group.addMember(user)) {
                post(user, new GroupEvent() {
                    public void send(GroupChangeListener listener) {
                        listener.onInvitationReceived(group.getGroupId(), group.getGroupName(), inviter, reason);
                    }
                });
            }
        }
    }

    public void addUsersToGroup(String groupId, String[] users) throws EaseMobException {
        addMembers(owned(groupId), users, null);
    }

    // Members other than the owner may invite only where the group allows it.
    public void inviteUser(String groupId, String[] users, String reason) throws EaseMobException {
        EMGroup group = joined(groupId);
        if (!group.allowInvite && !group.getOwner().equals(me())) {
            throw new EaseMobException("only the owner may invite to this group");
        }
        addMembers(group, users, reason);
    }

    public void removeUserFromGroup(String groupId, String user) throws EaseMobException {
        final EMGroup group = owned(groupId);
        if (!group.removeMember(user)) {
            throw new EaseMobException(user + " is not a member");
        }
        post(user, new GroupEvent() {
            public void send(GroupChangeListener listener) {
                listener.onUserRemoved(group.getGroupId(), group.getGroupName());
            }
        });
    }

    public void changeGroupName(String groupId, String groupName) throws EaseMobException {
        owned(groupId).setGroupName(groupName);
    }

    public void blockGroupMessage(String groupId) throws EaseMobException {
        joined(groupId).setBlocked(me(), true);
    }

    public void unblockGroupMessage(String groupId) throws EaseMobException {
        joined(groupId).setBlocked(me(), false);
    }

    // Dissolves the group: the owner's conversation goes, the other members are told.
    public void exitAndDeleteGroup(String groupId) throws EaseMobException {
        final EMGroup group = owned(groupId);
        synchronized (this) {
            groups.remove(groupId);
        }
        EMChatManager.getInstance().deleteConversation(groupId);
        for (String member : group.getMembers()) {
            if (!member.equals(group.getOwner())) {
                post(member, new GroupEvent() {
                    public void send(GroupChangeListener listener) {
                        listener.onGroupDestroy(group.getGroupId(), group.getGroupName());
                    }
                });
            }
        }
    }

    // A member leaves and drops the group's conversation; the owner dissolves instead.
    public void exitFromGroup(String groupId) throws EaseMobException {
        EMGroup group = joined(groupId);
        if (group.getOwner().equals(me())) {
            throw new EaseMobException("the owner cannot leave; dissolve the group instead");
        }
        group.removeMember(me());
        EMChatManager.getInstance().deleteConversation(groupId);
    }
}
