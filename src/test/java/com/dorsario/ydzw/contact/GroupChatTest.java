/*
 * Checks the chat-group list reached from contacts. A private group is created through the chat
 * SDK; the list row then opens a group chat, and the title bar button opens group creation. Both
 * screens are checked through the intents they start, not by running them.
 */
package com.dorsario.ydzw.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.contact.ContactActivity;
import com.dorsario.ydzw.app.activity.contact.GroupChatActivity;
import com.dorsario.ydzw.app.entity.GroupEntity;
import com.dorsario.ydzw.app.view.contact.contact.ListGroupChat;
import com.dorsario.ydzw.app.view.contact.group.ListView;
import com.dorsario.ydzw.external.easemob.activity.ChatActivity;
import com.dorsario.ydzw.external.easemob.activity.NewGroupActivity;
import com.dorsario.ydzw.utils.StringUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import org.junit.Test;

import java.util.Map;

/** J26-J27, the contacts side: my chat groups, opening one, and starting a new one. */
public class GroupChatTest extends ContactFlow {

    @Test
    public void listsMyGroupsOpensOneAndStartsANewOne() throws Exception {
        company("群聊公司");
        Map<String, Object> li = member("李四");
        ContactActivity contacts = contacts(boss);
        loaded(contacts);
        ListGroupChat entry = one(contacts, ListGroupChat.class);
        // The group is created only once the chat SDK's current user is the creator's external id,
        // so it is his group and shows in his list.
        waitFor(() -> StringUtils.getExternalUserId(id(boss)).equals(EMChatManager.getInstance().getCurrentUser()));
        EMGroup group = EMGroupManager.getInstance().createPrivateGroup("销售群", "",
                new String[] { StringUtils.getExternalUserId(id(li)) }, false);

        entry.performClick();
        GroupChatActivity chats = next(GroupChatActivity.class);
        ListView list = view(chats, R.id.groupList);
        waitFor(() -> list.getDataSource() != null && !list.getDataSource().isEmpty());
        GroupEntity row = list.getDataSource().get(0);
        assertEquals("销售群", row.name);
        row(list, row).performClick();
        Intent chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The group chat is started with chatType 2 and the id of the group just created.
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals(group.getGroupId(), chat.getStringExtra("groupId"));

        click(chats, R.id.imgRight);
        Intent create = started();
        assertEquals(NewGroupActivity.class.getName(), create.getComponent().getClassName());
        // The new-group screen is started with autocreate set.
        assertTrue(create.getBooleanExtra("autocreate", false));
    }
}
