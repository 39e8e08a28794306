/*
 * Two tests cover the message tab. The first checks the badge on the system-message row and that
 * each fixed row opens its screen. It then starts a one-to-one chat through the add menu and
 * picker and checks the conversation list after other users send messages. The second opens a chat
 * from a contact's card and checks that the earlier message is marked read. Other users' messages
 * are sent through ChatFlow.send(), which logs in as them for the moment.
 */
package com.dorsario.ydzw.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.activity.contact.ContactActivity;
import com.dorsario.ydzw.app.activity.contact.InviteActivity;
import com.dorsario.ydzw.app.activity.contact.UserInfoActivity;
import com.dorsario.ydzw.app.activity.dynamic.DynamicActivity;
import com.dorsario.ydzw.app.activity.sysmsg.SysMsgActivity;
import com.dorsario.ydzw.app.view.message.AddMenu;
import com.dorsario.ydzw.app.view.message.DynamicItem;
import com.dorsario.ydzw.app.view.message.InviteItem;
import com.dorsario.ydzw.app.view.message.ListItem;
import com.dorsario.ydzw.app.view.message.ListView;
import com.dorsario.ydzw.app.view.message.SysMsgItem;
import com.dorsario.ydzw.external.easemob.activity.ChatActivity;
import com.easemob.chat.EMChatManager;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The message tab: its fixed rows, one-to-one chats started there or on a card, and the list of conversations. */
public class MessageTabTest extends ChatFlow {

    @Test
    public void chatsWithAColleagueAndListsTheCompanysConversationsNewestFirst() throws Exception {
        company("消息公司");
        Map<String, Object> li = member("李四");
        Map<String, Object> wang = member("王五");
        // Two announcements, so the system-message row's count must read "2".
        api("ann/save", boss, "companyId", cid, "title", "通知一", "content", "x", "types", "1");
        api("ann/save", boss, "companyId", cid, "title", "通知二", "content", "x", "types", "1");
        MainActivity main = login(boss);
        click(main, R.id.publish);
        ListView list = view(main, R.id.message_widget_listview);
        waitFor(() -> one(main, SysMsgItem.class).findViewById(R.id.count).isShown());
        assertEquals("2", text(one(main, SysMsgItem.class), R.id.count));

        one(main, DynamicItem.class).performClick();
        // started() takes the Intent and checks its class without launching it, so the main screen
        // stays in front for the next row.
        started(DynamicActivity.class);
        one(main, InviteItem.class).performClick();
        started(InviteActivity.class);
        one(main, SysMsgItem.class).performClick();
        started(SysMsgActivity.class);

        ((View) list.getParent()).findViewById(R.id.global_title_add_button).performClick();
        AddMenu.get().getContentView().findViewById(R.id.txt_chat).performClick();
        pick(main, "李四");
        ChatActivity chat = (ChatActivity) start(started(ChatActivity.class));
        // The extra is the chat name built by chatId(), "u" + company id + "_" + user id.
        assertEquals(chatId(li), chat.getIntent().getStringExtra("userId"));
        assertEquals("李四", title(chat));
        type(chat, R.id.input, "你好");
        click(chat, R.id.send);
        // 李四's reply arrives while the chat is open, so the list holds two messages, row 1 is his
        // and his conversation has no unread messages.
        send(chatId(li), chatId(boss), false, "收到");
        android.widget.ListView messages = view(chat, R.id.listView);
        assertEquals(2, messages.getCount());
        assertEquals("李四", ((TextView) messages.getAdapter().getView(1, null, messages).findViewById(R.id.name)).getText());
        assertEquals(0, EMChatManager.getInstance().getConversation(chatId(li)).getUnreadMsgCount());
        chat.finish();

        // 王五's message is newer than 李四's reply, so his row comes first with one unread.
        send(chatId(wang), chatId(boss), false, "开会");
        // This sender's chat name carries another company's prefix, so its conversation must not
        // add a third row.
        send("u0_1", chatId(boss), false, "别的单位");
        // Selecting the tab again brings the list up to date.
        click(main, R.id.publish);
        waitFor(() -> all(list, ListItem.class).size() == 2);
        List<ListItem> rows = all(list, ListItem.class);
        assertEquals("王五", ((TextView) rows.get(0).findViewById(R.id.title)).getText());
        assertEquals("1", ((TextView) rows.get(0).findViewById(R.id.count)).getText());
        assertEquals("李四", ((TextView) rows.get(1).findViewById(R.id.title)).getText());
        rows.get(0).performClick();
        assertEquals(chatId(wang), started(ChatActivity.class).getStringExtra("userId"));
    }

    @Test
    public void opensTheChatFromAContactsCardWithItsMessagesRead() throws Exception {
        company("名片公司");
        Map<String, Object> li = member("李四");
        MainActivity main = login(boss);
        // The message is sent before the chat opens; opening it from the card must show it and
        // leave no unread messages.
        send(chatId(li), chatId(boss), false, "在吗");
        click(main, R.id.my);
        click(main, R.id.my_widget_contact);
        ContactActivity contacts = next(ContactActivity.class);
        shows(contacts.getWindow().getDecorView(), "李四");
        row(find(contacts.getWindow().getDecorView(), "李四")).performClick();
        UserInfoActivity card = next(UserInfoActivity.class);
        click(card, R.id.chatButton);

        ChatActivity chat = next(ChatActivity.class);
        android.widget.ListView messages = view(chat, R.id.listView);
        assertEquals(1, messages.getCount());
        assertEquals(0, EMChatManager.getInstance().getConversation(chatId(li)).getUnreadMsgCount());
    }
}
