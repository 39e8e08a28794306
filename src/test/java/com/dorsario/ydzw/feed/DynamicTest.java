/*
 * Runs the dynamic feed and the system messages between two colleagues, a and b. Posts, comments
 * and allots are seeded through the server API as one colleague. The feed is then opened as the
 * other by clicking a message-tab row built on the main activity. Screen changes are checked by
 * the text in the lists, and server state through the same API.
 */
package com.dorsario.ydzw.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.activity.dynamic.CommentActivity;
import com.dorsario.ydzw.app.activity.dynamic.DynamicActivity;
import com.dorsario.ydzw.app.activity.dynamic.DynamicAddActivity;
import com.dorsario.ydzw.app.activity.dynamic.DynamicInfoActivity;
import com.dorsario.ydzw.app.activity.select.StoreListActivity;
import com.dorsario.ydzw.app.activity.sysmsg.SysMsgActivity;
import com.dorsario.ydzw.app.view.message.DynamicItem;
import com.dorsario.ydzw.app.view.message.SysMsgItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The dynamic feed and the system messages, both opened from their message-tab rows. */
public class DynamicTest extends FeedHarness {

    /**
     * Builds the feed's message-tab row on the main activity and clicks it, returning the feed
     * screen it opens.
     */
    private static DynamicActivity feed(MainActivity main) throws Exception {
        DynamicItem entry = new DynamicItem(main);
        entry.setDataSource(null);
        entry.performClick();
        return next(DynamicActivity.class);
    }

    @Test
    public void postsThenFiltersByStore() throws Exception {
        colleagues();
        String storeId = String.valueOf(data(api("depart/save", a, "companyId", companyId, "type", "1", "name", "一号店")).get("departmentId"));
        // Colleague b is put in the store, so his post belongs to it.
        api("depart/allot", a, "userId", id(b), "departmentId", storeId);
        api("dyn/save", b, "content", "门店动态", "path", "");
        DynamicActivity feed = feed(login(a));
        View list = view(feed, R.id.listview);
        shows(list, "门店动态");

        click(feed, R.id.button_add);
        DynamicAddActivity add = next(DynamicAddActivity.class);
        type(add, R.id.edittext_content, "总部动态");
        // The counter shows the four characters typed.
        assertEquals(add.getString(R.string.text_count_format, 4), ((TextView) view(add, R.id.text_number)).getText().toString());
        click(add, R.id.tvRight);
        returns(feed, add);
        shows(list, "总部动态");

        click(feed, R.id.button_store);
        StoreListActivity stores = next(StoreListActivity.class);
        View storeList = view(stores, R.id.deptList);
        shows(storeList, "一号店");
        row(find(storeList, "一号店")).performClick();
        returns(feed, stores);
        // Filtering by the store hides a's post, since a is in no store, and keeps b's.
        waitFor(() -> find(list, "总部动态") == null);
        shows(list, "门店动态");
    }

    @Test
    public void commentsRepliesPraisesAndDeletesOnlyOwnPosts() throws Exception {
        colleagues();
        api("dyn/save", a, "content", "甲的动态", "path", "");
        String dynamicId = (String) list("dyn/find", a).get(0).get("id");
        api("dyn/saveComment", b, "dynamicId", dynamicId, "content", "不错");
        api("dyn/save", b, "content", "乙的动态", "path", "");
        DynamicActivity feed = feed(login(a));
        View list = view(feed, R.id.listview);
        shows(list, "乙的动态");

        row(find(list, "乙的动态")).performClick();
        DynamicInfoActivity other = next(DynamicInfoActivity.class);
        shows(view(other, R.id.listview), "乙的动态");
        // Another member's post offers no delete action.
        assertEquals(View.GONE, view(other, R.id.delete_text).getVisibility());
        other.finish();

        row(find(list, "甲的动态")).performClick();
        DynamicInfoActivity info = next(DynamicInfoActivity.class);
        View comments = view(info, R.id.listview);
        shows(comments, "乙：不错");
        // Clicking a comment makes the next send a reply to its author, and the comment button
        // then switches back to a plain comment.
        find(comments, "乙：不错").performClick();
        type(info, R.id.input, "谢谢");
        click(info, R.id.send);
        shows(comments, "甲回复乙：谢谢");
        click(info, R.id.comment);
        type(info, R.id.input, "再见");
        click(info, R.id.send);
        shows(comments, "甲：再见");
        List<Map<String, Object>> sent = list("dyn/getlistComment", a, "dynamicId", dynamicId);
        // Index 0 is b's seeded comment; the reply at index 1 targets b, and the plain comment at
        // index 2 has an empty target.
        assertEquals(id(b), sent.get(1).get("tuserId"));
        assertEquals("", sent.get(2).get("tuserId"));

        click(info, R.id.praise);
        shows(comments, "甲 等觉得赞");

        assertEquals(View.VISIBLE, view(info, R.id.delete_text).getVisibility());
        settled(list);
        click(info, R.id.delete_text);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(info::isFinishing);
        waitFor(() -> find(list, "甲的动态") == null);
        // Only b's post is left on the server.
        assertEquals(1, list("dyn/find", a).size());

        // A comment on the deleted post reaches status SUCCESSFUL, yet the screen stays open and
        // keeps the text.
        CommentActivity late = (CommentActivity) start(new Intent(feed, CommentActivity.class).putExtra("id", dynamicId));
        type(late, R.id.edittext_content, "晚了");
        click(late, R.id.tvRight);
        waitFor(() -> late.getStatus() == CommentActivity.SUCCESSFUL);
        assertFalse(late.isFinishing());
        assertEquals("晚了", ((TextView) view(late, R.id.edittext_content)).getText().toString());
        // The one remaining post is b's, and commenting on it finishes the screen.
        CommentActivity comment = (CommentActivity) start(new Intent(feed, CommentActivity.class).putExtra("id", (String) list("dyn/find", a).get(0).get("id")));
        type(comment, R.id.edittext_content, "好");
        click(comment, R.id.tvRight);
        waitFor(comment::isFinishing);
    }

    @Test
    public void systemMessagesOpenAndGoBack() throws Exception {
        colleagues();
        SysMsgItem entry = new SysMsgItem(login(a));
        // The system-message row is given "0" before the click opens the messages screen.
        entry.setDataSource("0");
        entry.performClick();
        SysMsgActivity messages = next(SysMsgActivity.class);
        click(messages, R.id.imgLeft);
        assertTrue(messages.isFinishing());
    }
}
