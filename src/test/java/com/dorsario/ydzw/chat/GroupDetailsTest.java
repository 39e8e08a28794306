/*
 * Two tests use ChatFlow's company and member helpers to make a private chat group as its owner.
 * The app's user then reaches the group's details screen through the message tab and the group's
 * chat. details() stores the group and that chat in fields, because the tests need both afterwards
 * to hand results back and check state. confirm() presses the positive button of whichever dialog
 * opened last. The owner test renames, adds, removes, clears and dissolves; the member test mutes
 * and leaves.
 */
package com.dorsario.ydzw.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ToggleButton;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.view.dept.user.GridAdd;
import com.dorsario.ydzw.app.view.dept.user.GridItem;
import com.dorsario.ydzw.app.view.dept.user.GridRemove;
import com.dorsario.ydzw.app.view.message.ListItem;
import com.dorsario.ydzw.external.easemob.activity.ChatActivity;
import com.dorsario.ydzw.external.easemob.activity.GroupDetailsActivity;
import com.dorsario.ydzw.external.easemob.activity.UpdateGroupName;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** A group's details, opened from its chat: what the owner and what a member may do. */
public class GroupDetailsTest extends ChatFlow {
    /**
     * Assigned inside the as() lambda, which cannot assign a local variable, and read by both
     * tests afterwards.
     */
    EMGroup group;
    ChatActivity chat;

    /** The user's chat with the group, from its row on the message tab, and the group's details from there. */
    GroupDetailsActivity details(Map<String, Object> user, Map<String, Object> owner, String... members) throws Exception {
        // Created while logged in as the owner so the owner is the group's creator. The
        // EaseMobException is wrapped because a Runnable cannot throw checked exceptions.
        as(chatId(owner), () -> {
            try {
                group = EMGroupManager.getInstance().createPrivateGroup("项目组", "", members, false);
            } catch (EaseMobException e) {
                throw new IllegalStateException(e);
            }
        });
        // The owner's "欢迎" gives the group a conversation, so it appears as the single ListItem
        // the waitFor below expects.
        MainActivity main = login(user);
        send(chatId(owner), group.getGroupId(), true, "欢迎");
        click(main, R.id.publish);
        waitFor(() -> all(view(main, R.id.message_widget_listview), ListItem.class).size() == 1);
        one(main, ListItem.class).performClick();
        chat = (ChatActivity) start(started(ChatActivity.class));
        click(chat, R.id.imgRight);
        GroupDetailsActivity details = next(GroupDetailsActivity.class);
        // Returns only after the details screen reports SUCCESSFUL, so callers act on loaded group
        // data.
        waitFor(() -> details.getStatus() == GroupDetailsActivity.SUCCESSFUL);
        return details;
    }

    static void confirm() {
        // android.R.id.button1 is the positive button of an AlertDialog.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void ownerRenamesAddsAndRemovesMembersClearsAndDissolves() throws Exception {
        company("群管公司");
        Map<String, Object> li = member("李四");
        Map<String, Object> wang = member("王五");
        Map<String, Object> zhao = member("赵六");
        // 张三 both views and owns the group; 赵六 is left out so he can be added below.
        GroupDetailsActivity details = details(boss, boss, chatId(li), chatId(wang));

        click(details, R.id.uv_name);
        UpdateGroupName rename = next(UpdateGroupName.class);
        type(rename, R.id.tvContent, "新项目组");
        click(rename, R.id.tvRight);
        returnResult(details, rename);
        waitFor(() -> "新项目组".equals(group.getGroupName()));

        one(details, GridAdd.class).performClick();
        pick(details, "赵六");
        waitFor(() -> group.getMembers().contains(chatId(zhao)));
        one(details, GridRemove.class).performClick();
        // After GridRemove switches the grid to remove mode, clicks the edit view of the one cell
        // whose item id is 王五's.
        for (GridItem cell : all(details.getWindow().getDecorView(), GridItem.class)) {
            if (cell.mDataItem.id.equals(data(wang).get("id"))) {
                cell.findViewById(R.id.edit).performClick();
            }
        }
        waitFor(() -> !group.getMembers().contains(chatId(wang)));

        click(details, R.id.uv_clear);
        confirm();
        waitFor(() -> EMChatManager.getInstance().getConversation(group.getGroupId()).getMsgCount() == 0);
        // Closing the details screen and handing its result back makes the chat show the new name
        // and no messages.
        returnResult(chat, finish(details));
        assertEquals("新项目组", title(chat));
        assertEquals(0, ((android.widget.ListView) view(chat, R.id.listView)).getCount());

        click(chat, R.id.imgRight);
        GroupDetailsActivity again = next(GroupDetailsActivity.class);
        loadsEnded(again);
        click(again, R.id.btn_delete);
        confirm();
        returnResult(chat, again);
        assertTrue(chat.isFinishing());
        assertNull(EMGroupManager.getInstance().getGroup(group.getGroupId()));
        // Opening details again for the dissolved group finishes the screen at once.
        assertTrue(start(new Intent(chat, GroupDetailsActivity.class).putExtra("groupId", group.getGroupId())).isFinishing());
    }

    @Test
    public void memberMutesTheGroupAndLeaves() throws Exception {
        company("群员公司");
        Map<String, Object> li = member("李四");
        // 李四 is the viewer and the only listed member, while 张三 owns the group; the mute row is
        // shown to him.
        GroupDetailsActivity details = details(li, boss, chatId(li));
        assertTrue(view(details, R.id.uv_block).isShown());
        ToggleButton mute = view(details, R.id.chk_shielding);
        mute.performClick();
        waitFor(() -> group.isMsgBlocked());
        // The count is taken after muting, so the owner's "开会" must not change it.
        int shown = EMChatManager.getInstance().getConversation(group.getGroupId()).getMsgCount();
        send(chatId(boss), group.getGroupId(), true, "开会");
        assertEquals(shown, EMChatManager.getInstance().getConversation(group.getGroupId()).getMsgCount());

        click(details, R.id.btn_delete);
        confirm();
        returnResult(chat, details);
        assertTrue(chat.isFinishing());
        assertFalse(EMGroupManager.getInstance().getAllGroups().contains(group));
    }

    /**
     * Returns the finished screen so it can be passed to returnResult in one expression.
     */
    static Activity finish(Activity screen) {
        screen.finish();
        return screen;
    }
}
