/*
 * One test builds a company of three, logs in as its creator and makes a group from the message
 * tab's add menu by picking two colleagues. It then checks the group the new chat screen points to
 * and exchanges a message each way. A message's arrival on the other side is read by switching to
 * 李四's chat login with as().
 */
package com.dorsario.ydzw.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.view.message.AddMenu;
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

/** A group chat made from the message tab's picker, and talked in. */
public class GroupTest extends ChatFlow {

    @Test
    public void createsAGroupFromTheMessageTabPickerAndTalksInIt() throws Exception {
        company("群聊公司");
        Map<String, Object> li = member("李四");
        member("王五");
        MainActivity main = login(boss);
        click(main, R.id.publish);
        com.dorsario.ydzw.app.view.message.ListView list = view(main, R.id.message_widget_listview);
        ((View) list.getParent()).findViewById(R.id.global_title_add_button).performClick();
        AddMenu.get().getContentView().findViewById(R.id.txt_group).performClick();

        NewGroupActivity create = next(NewGroupActivity.class);
        // The creation form stays hidden; the screen goes straight to the people picker.
        assertFalse(view(create, R.id.llRoot).isShown());
        pick(create, "李四", "王五");
        // The creation screen finishes once the picked result comes back, and the group chat is
        // opened in its place.
        waitFor(create::isFinishing);
        ChatActivity chat = next(ChatActivity.class);
        EMGroup group = EMGroupManager.getInstance().getGroup(chat.getIntent().getStringExtra("groupId"));
        assertEquals("群组聊天", title(chat));
        // Three members: the creator plus the two picked.
        assertEquals(3, group.getMembers().size());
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
        // The chat's list must count 3 rows once 李四's "好的" has arrived.
        assertEquals(3, ((android.widget.ListView) view(chat, R.id.listView)).getCount());
    }
}
