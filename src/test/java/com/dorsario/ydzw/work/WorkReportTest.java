/*
 * Drives the work-report screens end to end under Robolectric. Each test builds a fresh
 * three-person company on the server with company(), logs one of its members in through workTab,
 * and then checks two things: what the report list and detail screens show, and what the server's
 * report/getlist returns. Screens opened for a result are answered by hand with returnTo or
 * answer, because a finished Robolectric activity does not hand its result back by itself.
 */
package com.dorsario.ydzw.work;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.UserSelectActivity;
import com.dorsario.ydzw.app.activity.workreport.ReportTypeActivity;
import com.dorsario.ydzw.app.activity.workreport.WorkReportActivity;
import com.dorsario.ydzw.app.activity.workreport.WorkReportAddActivity;
import com.dorsario.ydzw.app.activity.workreport.WorkReportInfoActivity;
import com.dorsario.ydzw.app.view.workreport.AddMenu;
import com.dorsario.ydzw.app.view.workreport.list.ListItem;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class WorkReportTest extends JobHarness {

    private static WorkReportActivity openReports(Activity main) throws Exception {
        click(main, R.id.work_widget_dayreport);
        return next(WorkReportActivity.class);
    }

    private static WorkReportInfoActivity openFirst(WorkReportActivity reports) throws Exception {
        rows(reports.findViewById(R.id.app_workreport_list), ListItem.class, 1).get(0).performClick();
        return next(WorkReportInfoActivity.class);
    }

    /**
     * Asks the server for the reports the given user can see. Comparing this count across users
     * shows whose list a report reached.
     */
    private static int count(Map<String, Object> user) throws Exception {
        return ((List<?>) api("report/getlist", user).get("data")).size();
    }

    @Test
    public void writeReportOfChosenTypeAndRange() throws Exception {
        // co[0] is the creator, co[1] and co[2] are members, and co[2] alone is in a department;
        // co[3] holds the company and department ids.
        Map<String, Object>[] co = company();
        WorkReportActivity reports = openReports(workTab(co[0]));
        click(reports, R.id.activity_add_image);
        // The add button opens the shared AddMenu popup; its first item leads to the add screen,
        // which starts as a daily report.
        AddMenu.get().getContentView().findViewById(R.id.menuFirstItem).performClick();
        WorkReportAddActivity add = next(WorkReportAddActivity.class);
        assertEquals("报告类型：日报", text(add.getWindow().getDecorView(), R.id.app_workreport_type));
        click(add, R.id.app_workreport_type);
        ReportTypeActivity type = next(ReportTypeActivity.class);
        // The second category, confirmed with tvRight, is the one the label then reads as weekly.
        click(type, R.id.report_category_2);
        click(type, R.id.tvRight);
        // Without handing the type screen's result back, the add screen would keep showing the
        // daily type.
        returnTo(add, type);
        assertEquals("报告类型：周报", text(add.getWindow().getDecorView(), R.id.app_workreport_type));
        click(add, R.id.app_workreport_range);
        UserSelectActivity.SelectRange range = new UserSelectActivity.SelectRange();
        range.userId = id(co[1]);
        range.range = "李员工";
        // answer checks that the range click started UserSelectActivity and feeds it a SelectRange
        // naming only co[1], so the picker screen itself is never driven.
        answer(add, UserSelectActivity.class, Activity.RESULT_OK, new Intent().putExtra("range", range));
        type(add, R.id.app_workreport_item_first, "完成了接口");
        type(add, R.id.app_workreport_item_second, "写测试");
        type(add, R.id.app_workreport_item_third, "无");
        click(add, R.id.tvRight);
        // Saving goes to the server first, so the screen finishes some time after the click.
        waitFor(add::isFinishing);
        returnTo(reports, add);

        ListItem row = rows(reports.findViewById(R.id.app_workreport_list), ListItem.class, 1).get(0);
        assertEquals("周报", text(row, R.id.listitem_workreport_history_type));
        assertEquals("完成了接口", text(row, R.id.listitem_workreport_today));
        // co[1], named in the range, sees the report; co[2], left out, sees none.
        assertEquals(1, count(co[1]));
        assertEquals(0, count(co[2]));
    }

    @Test
    public void commentReplyAndPraise() throws Exception {
        Map<String, Object>[] co = company();
        // The report is seeded straight through the API as the creator, so this test starts at the
        // detail screen.
        api("report/save", co[0], "companyId", (String) co[3].get("company"), "types", "1", "today_summary", "上线", "tom_plan", "复盘", "realize", "无");
        // The creator's list holds only this report, so its first entry gives the id.
        String reportId = (String) ((Map<?, ?>) ((List<?>) api("report/getlist", co[0]).get("data")).get(0)).get("id");
        api("report/saveComment", co[0], "reportId", reportId, "content", "请补充");
        WorkReportInfoActivity info = openFirst(openReports(workTab(co[1])));
        View list = info.findViewById(R.id.app_workreport_info_list);
        List<com.dorsario.ydzw.app.view.workreport.comment.ListItem> comments = rows(list, com.dorsario.ydzw.app.view.workreport.comment.ListItem.class, 1);
        assertEquals("王主管：请补充", text(comments.get(0), R.id.reportCommentButton));
        // The viewer co[1] is not the author, so the delete button stays hidden (compare the
        // author's case below).
        assertEquals(View.GONE, list.findViewById(R.id.deleteButton).getVisibility());

        // Clicking a comment aims the reply at that comment's writer, which gives the expected
        // "李员工回复王主管" prefix.
        comments.get(0).findViewById(R.id.reportCommentButton).performClick();
        type(info, R.id.commentInput, "好的");
        click(info, R.id.commentSendButton);
        // rows with n = 2 waits until the reply row exists; the outer waitFor also rechecks its
        // text.
        waitFor(() -> rows(list, com.dorsario.ydzw.app.view.workreport.comment.ListItem.class, 2).size() == 2
                && text(rows(list, com.dorsario.ydzw.app.view.workreport.comment.ListItem.class, 2).get(1), R.id.reportCommentButton).equals("李员工回复王主管：好的"));

        click(info, R.id.reportPraiseCountButton);
        // One praise from co[1] sets the count to 1 and puts that user first in the praise text.
        waitFor(() -> text(list, R.id.reportPraiseCountButton).equals("1") && text(list, R.id.praisesText).startsWith("李员工"));
    }

    @Test
    public void authorDeletesAndTheListRefreshes() throws Exception {
        Map<String, Object>[] co = company();
        api("report/save", co[0], "companyId", (String) co[3].get("company"), "types", "3", "today_summary", "月总结", "tom_plan", "x", "realize", "x");
        WorkReportActivity reports = openReports(workTab(co[0]));
        WorkReportInfoActivity info = openFirst(reports);
        View list = info.findViewById(R.id.app_workreport_info_list);
        // The button only turns visible once the detail has loaded and the viewer is the author.
        waitFor(() -> list.findViewById(R.id.deleteButton).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.deleteButton).performClick();
        // Presses the positive button of the delete confirmation dialog.
        confirm();
        waitFor(info::isFinishing);
        // With n = 0, rows returns after its first pass, so the outer waitFor keeps polling until
        // the refreshed list is empty.
        waitFor(() -> rows(reports.findViewById(R.id.app_workreport_list), ListItem.class, 0).isEmpty());
        assertEquals(0, count(co[0]));
    }
}
