/*
 * Logs 甲 in, once two colleagues share a company, and drives the work flow tab against the server.
 * It covers the posts list, the add screen's picture chooser, a post's comments, praise and
 * delete, and the contact card. Setup posts and comments go through the API, so the screens have
 * other people's content. Each test then compares what a screen shows with what the server's lists
 * answer.
 */
package com.dorsario.ydzw.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.PhotoChooserActivity;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.activity.contact.UserInfoActivity;
import com.dorsario.ydzw.app.activity.workflow.WorkFlowAddActivity;
import com.dorsario.ydzw.app.activity.workflow.WorkFlowInfoActivity;
import com.dorsario.ydzw.app.activity.workflow.WorkFlowQueryActivity;
import com.dorsario.ydzw.app.view.announce.PhotoView;
import com.dorsario.ydzw.app.view.workflow.WorkFlowMenu;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** The work flow tab: everyone's posts, mine, posting with pictures, comments, praise, delete, the contact card. */
public class WorkFlowTest extends FeedHarness {

    @Test
    public void postsWithPicturesThenListsEveryonesAndMine() throws Exception {
        colleagues();
        // 乙's post comes from the API, so 甲's tab has to load it from the server.
        api("work/save", b, "content", "乙的动态", "path", "");
        MainActivity main = login(a);
        View tab = view(main, R.id.workflow_widget_listview);
        shows(tab, "乙的动态");

        click(main, R.id.global_title_add_button);
        WorkFlowAddActivity add = next(WorkFlowAddActivity.class);
        type(add, R.id.content, "甲的动态");
        // Four characters typed, so the counter shows workflow_count formatted with 4.
        assertEquals(add.getString(R.string.workflow_count, 4), ((TextView) view(add, R.id.count)).getText().toString());
        PhotoView photos = view(add, R.id.picture);
        // Each pass taps the i-th slot of the picture strip and answers the chooser with result
        // code 1 and a three-byte file in the cache directory. It then waits for the strip to hold
        // i + 1 pictures; count is copied because the lambda needs an effectively final value.
        for (int i = 0; i < 2; i++) {
            ((ViewGroup) photos.getChildAt(0)).getChildAt(i).performClick();
            Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
            assertEquals(PhotoChooserActivity.class.getName(), chooser.getComponent().getClassName());
            File photo = new File(add.getCacheDir(), "p" + i + ".jpg");
            Files.write(photo.toPath(), new byte[] { 1, 2, 3 });
            shadowOf(add).receiveResult(chooser, 1, new Intent().putExtra("data", Uri.fromFile(photo)));
            int count = i + 1;
            waitFor(() -> photos.getPictures().size() == count);
        }
        click(add, R.id.tvRight);
        // Handing the add screen's result to the main screen makes the tab reload and show the new
        // post.
        returns(main, add);
        shows(tab, "甲的动态");
        Map<String, Object> mine = list("work/getlist", a).get(0);
        assertEquals("甲的动态", mine.get("content"));
        // The newest post's path on the server equals the strip's picture list.
        assertEquals(photos.getPictures(), mine.get("path"));

        click(main, R.id.global_title_text);
        // The My item in the title's menu swaps the everyone list for the own list, hiding the
        // first and leaving 乙's post out.
        WorkFlowMenu.get().getContentView().findViewById(R.id.item_workflow_menu_my).performClick();
        View own = view(main, R.id.workflow_widget_ownlist);
        shows(own, "甲的动态");
        assertEquals(View.GONE, tab.getVisibility());
        assertNull(find(own, "乙的动态"));
    }

    @Test
    public void commentsRepliesPraisesAndDeletesOnlyOwnPosts() throws Exception {
        colleagues();
        api("work/save", a, "content", "甲的动态", "path", "");
        // 乙 comments on 甲's post by its id, then posts, so 乙's newer post is the one the tab shows
        // first.
        String workId = (String) list("work/getlist", a).get(0).get("id");
        api("work/saveComment", b, "workId", workId, "content", "不错");
        api("work/save", b, "content", "乙的动态", "path", "");
        MainActivity main = login(a);
        View tab = view(main, R.id.workflow_widget_listview);
        shows(tab, "乙的动态");

        row(find(tab, "乙的动态")).performClick();
        WorkFlowInfoActivity other = next(WorkFlowInfoActivity.class);
        shows(view(other, R.id.list), "乙的动态");
        assertEquals(View.GONE, view(other, R.id.item_workflow_delete).getVisibility());
        other.finish();

        shows(tab, "甲的动态");
        row(find(tab, "甲的动态")).performClick();
        WorkFlowInfoActivity info = next(WorkFlowInfoActivity.class);
        View comments = view(info, R.id.list);
        shows(comments, "乙：不错");
        // Tapping a comment makes the next one a reply to its author, shown as 甲回复乙. Clicking the
        // comment control clears that target, so 再见 is a plain comment.
        find(comments, "乙：不错").performClick();
        type(info, R.id.content, "谢谢");
        click(info, R.id.widget_comment_bar_submit);
        shows(comments, "甲回复乙：谢谢");
        click(info, R.id.item_workflow_comment);
        type(info, R.id.content, "再见");
        click(info, R.id.widget_comment_bar_submit);
        shows(comments, "甲：再见");
        // In the order sent, the reply carries 乙's id as tuserId and the plain comment an empty
        // one.
        List<Map<String, Object>> sent = list("work/getlistComment", a, "workId", workId);
        assertEquals(id(b), sent.get(1).get("tuserId"));
        assertEquals("", sent.get(2).get("tuserId"));

        click(info, R.id.item_workflow_praise);
        shows(comments, "甲 等觉得赞");

        assertEquals(View.VISIBLE, view(info, R.id.item_workflow_delete).getVisibility());
        // Lets the tab finish loading so the refresh after the deletion is not thrown away.
        settled(tab);
        click(info, R.id.item_workflow_delete);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(info::isFinishing);
        waitFor(() -> find(tab, "甲的动态") == null);
        // Only 乙's post is left on the server.
        assertEquals(1, list("work/getlist", a).size());
    }

    @Test
    public void contactCardShowsLatestPostAndOpensTheirPosts() throws Exception {
        colleagues();
        api("work/save", b, "content", "第一条", "path", "");
        api("work/save", b, "content", "第二条", "path", "");
        api("work/save", a, "content", "甲的动态", "path", "");
        MainActivity main = login(a);
        View tab = view(main, R.id.workflow_widget_listview);
        shows(tab, "第二条");

        row(find(tab, "第二条")).findViewById(R.id.imageview_head).performClick();
        UserInfoActivity card = next(UserInfoActivity.class);
        View bar = view(card, R.id.workFlowBar);
        shows(bar, "第二条");
        assertEquals("Ta的动态", ((TextView) bar.findViewById(R.id.item_workflow_title)).getText().toString());
        // The card shows 乙's latest post and a count of 2, 乙's posts only.
        assertEquals("2", ((TextView) bar.findViewById(R.id.item_work_count)).getText().toString());

        bar.performClick();
        // The bar opens 乙's posts, titled 乙的动态, with both of theirs and none of 甲's.
        WorkFlowQueryActivity query = next(WorkFlowQueryActivity.class);
        View posts = view(query, R.id.list);
        shows(posts, "第一条");
        shows(posts, "第二条");
        assertNull(find(posts, "甲的动态"));
        assertEquals("乙的动态", ((TextView) view(query, R.id.tvTitle)).getText().toString());
    }
}
