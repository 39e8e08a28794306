// Stand-in for the Easemob chat SDK (com.easemob): a small chat service held in memory. Any user
// name with a password logs in; each user keeps their own conversations, and a sent message is
// also delivered into the conversations of its recipients (the peer, or the group's members).
package com.easemob.chat;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final int ERROR = -1;
    private static final EMChatManager instance = new EMChatManager();

    // "" while nobody is logged in.
    private String currentUser = "";
    private final HashMap<String, Hashtable<String, EMConversation>> conversationsByUser = new HashMap<String, Hashtable<String, EMConversation>>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();

    public static EMChatManager getInstance() {
        return instance;
    }

    // Answers on the caller's thread.
    public void login(String userName, String password, EMCallBack callback) {
        // Unlike the Easemob server, nothing is checked against an account: any non-empty name and
        // password log in.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            callback.onError(ERROR, "user name or password is empty");
            return;
        }
        synchronized (this) {
            currentUser = userName;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
        EMGroupManager.getInstance().deliverPending();
    }

    public void logout(EMCallBack callback) {
        synchronized (this) {
            currentUser = "";
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        synchronized (eventListeners) {
            eventListeners.put(listener, Arrays.asList(events));
        }
    }

    public void unregisterEventListener(EMEventListener listener) {
        synchronized (eventListeners) {
            eventListeners.remove(listener);
        }
    }

    // An app screen is in front again: the new-message notification has done its job.
    public void activityResumed() {
        Context context = EMChat.getInstance().appContext;
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(EMNotifier.NOTIFICATION_ID);
        }
    }

    // The logged-in user's conversations by peer or group id. Changes go through the table's own
    // lock, so a caller may hold it while iterating.
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        return conversationsOf(currentUser);
    }

    private synchronized Hashtable<String, EMConversation> conversationsOf(String user) {
        Hashtable<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new Hashtable<String, EMConversation>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }

    // The conversation with a peer or group, made when it does not exist yet.
    public EMConversation getConversation(String userName) {
        return conversation(getCurrentUser(), userName, EMGroupManager.getInstance().hasGroup(userName));
    }

    private EMConversation conversation(String user, String userName, boolean group) {
        Hashtable<String, EMConversation> conversations = conversationsOf(user);
        synchronized (conversations) {
            EMConversation conversation = conversations.get(userName);
            if (conversation == null) {
                conversation = new EMConversation(userName, group);
                conversations.put(userName, conversation);
            }
            return conversation;
        }
    }

    // Files a message with the user's conversation it belongs to: the group, or the other party.
    private void store(String user, EMMessage message) {
        boolean group = message.chatType == EMMessage.ChatType.GroupChat;
        String userName = group || message.direct == EMMessage.Direct.SEND ? message.to : message.from;
        conversation(user, userName, group).addMessage(message);
    }

    public int getUnreadMsgsCount() {
        Hashtable<String, EMConversation> conversations = getAllConversations();
        int count = 0;
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    public void saveMessage(EMMessage message) {
        store(getCurrentUser(), message);
    }

    // Stores the message for the logged-in user without sending it; the service keeps messages
    // only in memory, so it always goes into its conversation.
    public void importMessage(EMMessage message, boolean addToConversation) {
        store(getCurrentUser(), message);
    }

    // Stores the message in the sender's conversation, delivers it to the peer or to the group's
    // members who have not blocked the group, tells the registered listeners, then answers on the
    // caller's thread. Sending fails when nobody is logged in or the sender is not in the group.
    public void sendMessage(EMMessage message, EMCallBack callback) {
        String me = getCurrentUser();
        List<String> recipients = new ArrayList<String>();
        String error = null;
        if (me.length() == 0) {
            error = "not logged in";
        } else if (message.chatType == EMMessage.ChatType.GroupChat) {
            EMGroup group = EMGroupManager.getInstance().getGroup(message.to);
            if (group == null) {
                error = "not a member of group " + message.to;
            } else {
                for (String member : group.getMembers()) {
                    if (!member.equals(me) && !group.isBlockedBy(member)) {
                        recipients.add(member);
                    }
                }
            }
        } else if (TextUtils.isEmpty(message.to)) {
            error = "no recipient";
        } else {
            recipients.add(message.to);
        }
        message.from = me;
        message.status = error == null ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        store(me, message);
        for (String recipient : recipients) {
            store(recipient, message.receivedCopy());
        }
        // The sender's own listeners hear of its sent message as a new message, unlike Easemob,
        // where this event reports received messages.
        notifyEvent(EMNotifierEvent.Event.EventNewMessage, message);
        if (callback != null) {
            if (error == null) {
                callback.onSuccess();
            } else {
                callback.onError(ERROR, error);
            }
        }
    }

    private void notifyEvent(EMNotifierEvent.Event event, Object data) {
        List<EMEventListener> targets = new ArrayList<EMEventListener>();
        synchronized (eventListeners) {
            for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue().contains(event)) {
                    targets.add(entry.getKey());
                }
            }
        }
        EMNotifierEvent notifierEvent = new EMNotifierEvent(event, data);
        for (EMEventListener listener : targets) {
            listener.onEvent(notifierEvent);
        }
    }

    // Empties the conversation; false when there is none.
    public boolean clearConversation(String userName) {
        EMConversation conversation = getAllConversations().get(userName);
        if (conversation == null) {
            return false;
        }
        conversation.clear();
        return true;
    }

    void deleteConversation(String userName) {
        getAllConversations().remove(userName);
    }
}
