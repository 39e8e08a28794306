/*
 * Tests announcements with the small company that company() sets up. Index 0 is the publisher,
 * indexes 1 and 2 are further members, and index 3 holds the company and department ids. The first
 * test publishes through the add screen, answering the photo chooser and range picker with
 * prepared intents, then follows the announcement into its detail and unread lists. The second
 * prepares announcements with api() and checks the work tab and the category filter. The third
 * sends ranges straight through AnnounceModel and compares what each member can fetch.
 */
package com.dorsario.ydzw.work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.PhotoChooserActivity;
import com.dorsario.ydzw.activity.ZoomImageActivity;
import com.dorsario.ydzw.app.activity.UserSelectActivity;
import com.dorsario.ydzw.app.activity.announce.AnnounceActivity;
import com.dorsario.ydzw.app.activity.announce.AnnounceAddActivity;
import com.dorsario.ydzw.app.activity.announce.AnnounceInfoActivity;
import com.dorsario.ydzw.app.activity.announce.CategoryActivity;
import com.dorsario.ydzw.app.activity.announce.ReadingActivity;
import com.dorsario.ydzw.app.model.AnnounceModel;
import com.dorsario.ydzw.app.view.announce.AddMenu;
import com.dorsario.ydzw.app.view.announce.ListItem;
import com.dorsario.ydzw.app.view.announce.read.ReadListItem;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.bralaren.framework.widget.imageview.MThumbImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnnounceTest extends JobHarness {

    private static AnnounceActivity openAnnounces(Activity main) throws Exception {
        click(main, R.id.work_widget_announce);
        return next(AnnounceActivity.class);
    }

    /**
     * Collects the title text of the n announcement rows that rows() gives back, in list order.
     */
    private static List<String> titles(AnnounceActivity list, int n) {
        List<String> titles = new ArrayList<>();
        for (ListItem row : rows(list.findViewById(R.id.listView), ListItem.class, n))
            titles.add(text(row, R.id.titleView));
        return titles;
    }

    /**
     * Callers fill one of the three ids and leave the others empty, and the range label is fixed.
     */
    private static UserSelectActivity.SelectRange range(String companyId, String deptId, String userId) {
        UserSelectActivity.SelectRange range = new UserSelectActivity.SelectRange();
        range.companyId = companyId;
        range.deptId = deptId;
        range.userId = userId;
        range.range = "范围";
        return range;
    }

    @Test
    public void publishReadAndSeeWhoRead() throws Exception {
        Map<String, Object>[] co = company();
        AnnounceActivity announces = openAnnounces(workTab(co[0]));
        click(announces, R.id.addButton);
        AddMenu.get().getContentView().findViewById(R.id.dynamic_add_item1).performClick();
        AnnounceAddActivity add = next(AnnounceAddActivity.class);
        type(add, R.id.titleView, "放假通知");
        type(add, R.id.contentView, "国庆放假七天");
        // The content has six characters, so the counter reads 6.
        assertEquals("已输入6字", text(add.getWindow().getDecorView(), R.id.hintText));
        ((ViewGroup) ((ViewGroup) view(add, R.id.photoView)).getChildAt(0)).getChildAt(0).performClick();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        // The chooser's answer is a four-byte file starting with the PNG signature, passed as a
        // file URI under "data" with result code 1.
        Files.write(picture.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G' });
        answer(add, PhotoChooserActivity.class, 1, new Intent().putExtra("data", Uri.fromFile(picture)));
        waitFor(() -> rows(view(add, R.id.photoView), MThumbImageView.class, 0).size() == 1);
        click(add, R.id.rangeText);
        // The range is the whole company, so all three members receive the announcement.
        answer(add, UserSelectActivity.class, Activity.RESULT_OK, new Intent().putExtra("range", range((String) co[3].get("company"), "", "")));
        click(add, R.id.tvRight);
        waitFor(add::isFinishing);
        returnTo(announces, add);

        rows(announces.findViewById(R.id.listView), ListItem.class, 1).get(0).performClick();
        AnnounceInfoActivity info = next(AnnounceInfoActivity.class);
        waitFor(() -> text(info.getWindow().getDecorView(), R.id.titleView).equals("[公司公告]放假通知"));
        // The publisher has just opened it, so one member counts as read and the other two as
        // unread.
        assertEquals("已读1人", text(info.getWindow().getDecorView(), R.id.info_readed));
        assertEquals("未读2人", text(info.getWindow().getDecorView(), R.id.info_reading));
        rows(view(info, R.id.info_imgs), MThumbImageView.class, 1).get(0).performClick();
        Intent zoom = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        // The single attached picture is passed on as one URL.
        assertEquals(1, zoom.getStringArrayExtra("intent_url").length);

        click(info, R.id.info_reading);
        ReadingActivity reading = next(ReadingActivity.class);
        Set<String> names = new HashSet<>();
        for (ReadListItem row : rows(reading.findViewById(R.id.listView), ReadListItem.class, 2))
            names.add(text(row, R.id.name_view));
        // The names are compared as a set, so the order of the unread rows is not checked.
        assertEquals(Set.of("李员工", "赵员工"), names);
    }

    @Test
    public void workTabShowsUnreadTitleAndCategoryFilters() throws Exception {
        Map<String, Object>[] co = company();
        String cid = (String) co[3].get("company");
        // Type "1" shows as a company announcement and type "2" as a department one, as the
        // prefixes checked below show.
        api("ann/save", co[0], "companyId", cid, "title", "公司通知", "content", "x", "types", "1");
        api("ann/save", co[0], "companyId", cid, "title", "部门通知", "content", "x", "types", "2");
        Activity main = workTab(co[1]);
        // The work tab shows the newest title, which is the department one saved last.
        waitFor(() -> text(view(main, R.id.work_widget_announce), R.id.tvContent).equals("部门通知"));

        AnnounceActivity announces = openAnnounces(main);
        assertEquals(List.of("[部门公告]部门通知", "[公司公告]公司通知"), titles(announces, 2));
        click(announces, R.id.categoryButton);
        CategoryActivity category = next(CategoryActivity.class);
        // The category screen is opened with its show-all option on.
        assertEquals(true, category.getIntent().getBooleanExtra("showall", false));
        // The first option is the company category, which leaves only the company announcement.
        click(category, R.id.firstOption);
        click(category, R.id.tvRight);
        returnTo(announces, category);
        waitFor(() -> titles(announces, 1).equals(List.of("[公司公告]公司通知")));
        assertEquals("公司公告", text(announces.getWindow().getDecorView(), R.id.typeText));
    }

    /** The receiver range goes out as the company, departments or users, and reaches just them. */
    @Test
    public void rangeSentAsCompanyDepartmentOrUsers() throws Exception {
        Map<String, Object>[] co = company();
        workTab(co[0]);
        String[][] ranges = { { (String) co[3].get("company"), "", "" }, { "", (String) co[3].get("dept"), "" }, { "", "", id(co[1]) } };
        for (int i = 0; i < ranges.length; i++) {
            boolean[] done = { false };
            // Each call waits for its callback to report success before the next one starts, so
            // the three are stored in the order 0, 1, 2.
            new AnnounceModel(null).addAnnounce("通知" + i, "x", new ArrayList<>(List.of("k")), range(ranges[i][0], ranges[i][1], ranges[i][2]), 1,
                    new Callback<Void>() {
                        @Override
                        public void onFinish(Entity<Void> entity) {
                            done[0] = entity.getParser().getIsOk();
                        }
                    });
            waitFor(() -> done[0]);
        }
        // Member 1 is the named user, so it sees 通知2 and 通知0, newest first, but not the department
        // one. Member 2 sees 通知1 and 通知0.
        assertArrayEquals(new Object[] { "通知2", "通知0" }, seen(co[1]));
        assertArrayEquals(new Object[] { "通知1", "通知0" }, seen(co[2]));
    }

    /**
     * Gives the titles of the announcements the backend returns to this user, in the backend's
     * order.
     */
    private static Object[] seen(Map<String, Object> user) throws Exception {
        List<Object> titles = new ArrayList<>();
        for (Object a : (List<?>) api("ann/find", user, "types", "0").get("data"))
            titles.add(((Map<?, ?>) a).get("title"));
        return titles.toArray();
    }
}
