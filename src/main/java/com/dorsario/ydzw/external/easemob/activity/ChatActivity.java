/*
 * Shows one Easemob conversation and sends text into it. onQueryArguments reads the intent and
 * picks the conversation, onApplyData sets the title and adapter, and onResume refreshes and
 * registers for new-message events until onStop. refresh copies the conversation's messages into
 * the shared messages list that MessageAdapter draws; it runs on the UI thread, either directly or
 * through runOnUiThread from SDK callbacks. For a group, the title bar's right icon opens
 * GroupDetailsActivity, whose result either closes the chat or rebinds the title and messages.
 */
package com.dorsario.ydzw.external.easemob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;
import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.database.DataBaseAdapter;
import com.dorsario.ydzw.external.easemob.HXSDKHelper;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

import java.util.ArrayList;
import java.util.Date;

/**
 * One conversation: with a user ("userId", an external id) or, with "chatType" 2, a group
 * ("groupId"). Shows its messages, sends text, and takes in new messages while it is open.
 */
public class ChatActivity extends BaseActivity implements EMEventListener {

    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;
    @ViewInject(R.id.listView)
    private ListView listView;
    @ViewInject(R.id.input)
    EditText inputEdit;
    @ViewInject(R.id.send)
    private Button sendButton;

    /**
     * The peer's external user id or the group id; used for the conversation, the title and as the
     * message recipient.
     */
    String toChatUsername;
    boolean isGroup;
    private EMConversation conversation;
    /**
     * Snapshot drawn by the adapter; onEvent compares its size with the conversation's count to
     * tell whether a new message belongs here.
     */
    final ArrayList<EMMessage> messages = new ArrayList<EMMessage>();
    private MessageAdapter adapter;
    /**
     * One runnable reused for every refresh posted to the UI thread from SDK callbacks.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    private static final int REQUEST_GROUP_DETAILS = 1020;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hx_activity_chat);
    }

    @Override
    protected void onQueryArguments(Intent intent) {
        super.onQueryArguments(intent);
        // chatType defaults to 1 and only 2 means a group, so 3 or a missing extra opens a single
        // chat.
        isGroup = intent.getIntExtra("chatType", 1) == 2;
        toChatUsername = intent.getStringExtra(isGroup ? "groupId" : "userId");
        // refresh and onEvent both depend on this conversation object.
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (isGroup) {
            titleBar.setRightIconOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("groupId", toChatUsername);
                    startActivityForResult(GroupDetailsActivity.class, intent, REQUEST_GROUP_DETAILS);
                }
            });
        }
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendText(inputEdit.getText().toString());
            }
        });
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        if (!isGroup) {
            // Only a group has details to open.
            titleBar.setRightIcon(0);
        }
        bindTitle();
        // The adapter reads the messages list directly, so refresh only needs to notify it.
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
    }

    private void bindTitle() {
        if (isGroup) {
            EMGroup group = EMGroupManager.getInstance().getGroup(toChatUsername);
            // An unknown group falls back to showing its id.
            titleBar.setTitle(group != null ? group.getGroupName() : toChatUsername);
        } else {
            // Converts the external id to an internal one to look up the display name in the local
            // database.
            titleBar.setTitle(DataBaseAdapter.get().getTableUserName(StringUtils.getInternalUserId(toChatUsername)));
        }
    }

    /**
     * Shows the conversation's messages, newest at the bottom, and marks them read.
     */
    final void refresh() {
        messages.clear();
        // The whole list is rebuilt each time, so a changed or cleared history also shows.
        messages.addAll(conversation.getAllMessages());
        conversation.resetUnreadMsgCount();
        adapter.notifyDataSetChanged();
        // Selects the last row to show the newest message; for example, 10 messages select
        // position 9.
        listView.setSelection(messages.size() - 1);
    }

    final void sendText(String content) {
        // Only null or zero-length text is skipped; a string of spaces is still sent.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        // A single chat keeps the message's default chat type.
        if (isGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        message.addBody(new TextMessageBody(content));
        message.setTo(toChatUsername);
        // The input is cleared before the send result is known, so a failed text is not put back.
        inputEdit.setText("");
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(refreshTask);
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Refreshed on failure too, so the list shows the message's current state.
                        refresh();
                        showToastMessage("消息发送失败");
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * A message that was added to this conversation is shown; any other only gets the new-message
     * notification.
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        // A new message in this conversation makes its count exceed the snapshot, for example 11
        // against 10, and triggers a refresh.
        if (conversation.getMsgCount() != messages.size()) {
            runOnUiThread(refreshTask);
        } else {
            HXSDKHelper.get().getNotifier().onNewMsg((EMMessage) event.getData());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results of the group details request are handled here; all results still go to the
        // superclass below.
        if (requestCode == REQUEST_GROUP_DETAILS) {
            // 3: the group was left or dissolved. Otherwise the name or the history may have changed.
            if (resultCode == 3) {
                finish();
            } else {
                bindTitle();
                refresh();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
        // Registered after the first refresh so events compare against a current snapshot; removed
        // again in onStop.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
    }

    @Override
    protected void onStop() {
        EMChatManager.getInstance().unregisterEventListener(this);
        super.onStop();
    }

    /**
     * Rows: sent messages on the right, received ones on the left with the sender's name.
     */
    class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep recycled rows from being reused across the sent and received
            // layouts.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).direct == EMMessage.Direct.SEND ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            boolean sent = message.direct == EMMessage.Direct.SEND;
            // A recycled view already has the layout for this row's type, so inflation happens
            // only for new rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChatActivity.this).inflate(
                        sent ? R.layout.hx_row_sent_message : R.layout.hx_row_received_message, parent, false);
            }
            // A message whose body is not text shows an empty content line.
            String text = message.getBody() instanceof TextMessageBody ? ((TextMessageBody) message.getBody()).getMessage() : "";
            ((TextView) convertView.findViewById(R.id.content)).setText(text);
            ((TextView) convertView.findViewById(R.id.time)).setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            // Only received rows carry a sender name, looked up the same way as the single-chat
            // title.
            if (!sent) {
                ((TextView) convertView.findViewById(R.id.name)).setText(
                        DataBaseAdapter.get().getTableUserName(StringUtils.getInternalUserId(message.getFrom())));
            }
            return convertView;
        }
    }
}
