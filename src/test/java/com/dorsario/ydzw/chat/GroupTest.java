package com.dorsario.ydzw.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.activity.contact.GroupChatActivity;
import com.dorsario.ydzw.app.view.contact.contact.ListGroupChat;
import com.dorsario.ydzw.app.view.dept.user.GridAdd;
import com.dorsario.ydzw.app.view.message.AddMenu;
import com.dorsario.ydzw.app.view.message.ListItem;
import com.dorsario.ydzw.external.easemob.activity.ChatActivity;
import com.dorsario.ydzw.external.easemob.activity.NewGroupActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Group chats made on the message tab's form or from the group-chat list's picker, and talked in. */
public class GroupTest extends ChatFlow {

    @Test
    public void createsANamedGroupOnTheMessageTabAndTalksInIt() throws Exception {
        company("群聊公司");
        Map<String, Object> li = member("李四");
        member("王五");
        MainActivity main = login(boss);
        click(main, R.id.publish);
        com.dorsario.ydzw.app.view.message.ListView list = view(main, R.id.message_widget_listview);
        ((View) list.getParent()).findViewById(R.id.global_title_add_button).performClick();
        AddMenu.get().getContentView().findViewById(R.id.txt_group).performClick();

        NewGroupActivity form = next(NewGroupActivity.class);
        assertTrue(view(form, R.id.llRoot).isShown());
        type(form, R.id.tvName, "项目组");
        one(form, GridAdd.class).performClick();
        pick(form, "李四", "王五");
        click(form, R.id.tvRight);
        waitFor(form::isFinishing);
        EMGroup group = EMGroupManager.getInstance().getAllGroups().get(0);
        assertEquals("项目组", group.getGroupName());
        assertEquals(3, group.getMembers().size());

        click(main, R.id.publish);
        waitFor(() -> all(list, ListItem.class).size() == 1);
        all(list, ListItem.class).get(0).performClick();
        ChatActivity chat = (ChatActivity) start(started(ChatActivity.class));
        assertEquals("项目组", title(chat));
        type(chat, R.id.input, "大家好");
        click(chat, R.id.send);
        List<String> got = new ArrayList<String>();
        as(chatId(li), () -> {
            for (EMMessage message : EMChatManager.getInstance().getConversation(group.getGroupId()).getAllMessages()) {
                got.add(((TextMessageBody) message.getBody()).getMessage());
            }
        });
        assertTrue(got.contains("大家好"));
        send(chatId(li), group.getGroupId(), true, "好的");
        assertEquals(3, ((android.widget.ListView) view(chat, R.id.listView)).getCount());
    }

    @Test
    public void createsAGroupFromTheGroupChatListPicker() throws Exception {
        company("建群公司");
        Map<String, Object> li = member("李四");
        MainActivity main = login(boss);
        click(main, R.id.my);
        click(main, R.id.my_widget_contact);
        com.dorsario.ydzw.app.activity.contact.ContactActivity contacts = next(com.dorsario.ydzw.app.activity.contact.ContactActivity.class);
        waitFor(() -> all(contacts.getWindow().getDecorView(), ListGroupChat.class).size() == 1);
        one(contacts, ListGroupChat.class).performClick();
        GroupChatActivity groups = next(GroupChatActivity.class);
        click(groups, R.id.imgRight);

        NewGroupActivity create = next(NewGroupActivity.class);
        pick(create, "李四");
        waitFor(create::isFinishing);
        ChatActivity chat = next(ChatActivity.class);
        EMGroup group = EMGroupManager.getInstance().getGroup(chat.getIntent().getStringExtra("groupId"));
        assertEquals(2, chat.getIntent().getIntExtra("chatType", 0));
        assertEquals("群组聊天", title(chat));
        assertTrue(group.getMembers().contains(chatId(li)));
    }
}
