/*
 * Tests approvals with the company from company(). Index 0 starts requests, and indexes 1 and 2
 * act as the approver and the copied member. Requests are made either through the add screen,
 * whose user pickers are answered with contact() intents, or directly with approve/save. They are
 * then read back through the three list buttons of the approvals screen, or with approve/getlist
 * as another member. The last test feeds prepared ApproveEntity objects into the detail screen to
 * check which buttons show.
 */
package com.dorsario.ydzw.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.UserListActivity;
import com.dorsario.ydzw.app.activity.approve.ApproveActivity;
import com.dorsario.ydzw.app.activity.approve.ApproveAddActivity;
import com.dorsario.ydzw.app.activity.approve.ApproveInfoActivity;
import com.dorsario.ydzw.app.activity.approve.ApproveListActivity;
import com.dorsario.ydzw.app.entity.ApproveEntity;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.view.approve.ListItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApproveTest extends JobHarness {

    private static ApproveActivity openApprovals(Activity main) throws Exception {
        click(main, R.id.work_widget_approve);
        return next(ApproveActivity.class);
    }

    /**
     * Taps one list button and reads the titles of the single row that the list is expected to
     * hold.
     */
    private static List<String> list(ApproveActivity approve, int button) throws Exception {
        click(approve, button);
        ApproveListActivity list = next(ApproveListActivity.class);
        List<String> titles = new ArrayList<>();
        for (ListItem row : rows(list.findViewById(R.id.approve_list_list), ListItem.class, 1))
            titles.add(text(row, R.id.title_view));
        return titles;
    }

    /**
     * Builds the result a user picker returns, carrying the chosen member's id and name under
     * "contact".
     */
    private static Intent contact(Map<String, Object> user) {
        ContactEntity contact = new ContactEntity();
        contact.id = id(user);
        contact.name = (String) data(user).get("name");
        return new Intent().putExtra("contact", contact);
    }

    @Test
    public void startWithApproverAndCc() throws Exception {
        Map<String, Object>[] co = company();
        ApproveActivity approve = openApprovals(workTab(co[0]));
        click(approve, R.id.approve_btn_ap_add);
        ApproveAddActivity add = next(ApproveAddActivity.class);
        type(add, R.id.text_title, "请假申请");
        type(add, R.id.text_content, "周五请假一天");
        click(add, R.id.approve_add_text_approver);
        Intent pick = answer(add, UserListActivity.class, Activity.RESULT_OK, contact(co[1]));
        // The approver picker is told to leave out the starter's own id.
        assertEquals(List.of(id(co[0])), pick.getStringArrayListExtra("excludeuid"));
        click(add, R.id.approve_add_text_cc);
        answer(add, UserListActivity.class, Activity.RESULT_OK, contact(co[2]));
        click(add, R.id.tvRight);
        waitFor(add::isFinishing);

        // The approver finds the request with typestyle "3" and the copied member with typestyle
        // "4".
        Map<?, ?> sent = (Map<?, ?>) ((List<?>) api("approve/getlist", co[1], "typestyle", "3").get("data")).get(0);
        assertEquals("请假申请", sent.get("title"));
        assertEquals(1, ((List<?>) api("approve/getlist", co[2], "typestyle", "4").get("data")).size());
    }

    @Test
    public void listsFromMeToMeAndCcMe() throws Exception {
        Map<String, Object>[] co = company();
        // Each save puts one item in a different list of member 0: one sent by it, one waiting for
        // its approval, and one copying it.
        api("approve/save", co[0], "title", "我的申请", "content", "x", "f_userId", id(co[1]));
        api("approve/save", co[1], "title", "请王主管审批", "content", "x", "f_userId", id(co[0]));
        api("approve/save", co[1], "title", "抄送王主管", "content", "x", "f_userId", id(co[2]), "c_userId", id(co[0]));
        ApproveActivity approve = openApprovals(workTab(co[0]));
        assertEquals(List.of("我的申请"), list(approve, R.id.approve_btn_fromme));
        assertEquals(List.of("请王主管审批"), list(approve, R.id.approve_btn_want_to_ap_list));
        assertEquals(List.of("抄送王主管"), list(approve, R.id.approve_btn_ccme));
    }

    @Test
    public void approverAgreesAndTheListRefreshes() throws Exception {
        Map<String, Object>[] co = company();
        api("approve/save", co[0], "title", "采购申请", "content", "买电脑", "f_userId", id(co[1]));
        ApproveActivity approve = openApprovals(workTab(co[1]));
        click(approve, R.id.approve_btn_want_to_ap_list);
        ApproveListActivity list = next(ApproveListActivity.class);
        ListItem row = rows(list.findViewById(R.id.approve_list_list), ListItem.class, 1).get(0);
        // While the request waits, the row's date line ends with the approver's name and the
        // waiting wording.
        assertTrue(text(row, R.id.date_view).endsWith("等待李员工审批"));
        row.performClick();
        ApproveInfoActivity info = next(ApproveInfoActivity.class);
        click(info, R.id.approve_info_agree);
        // Agreeing asks for confirmation first.
        confirm();
        waitFor(info::isFinishing);
        // The list row is read again after the detail screen closes, so this checks that the list
        // reloaded the new state.
        waitFor(() -> text(rows(list.findViewById(R.id.approve_list_list), ListItem.class, 1).get(0), R.id.date_view)
                .endsWith("李员工已同意审批"));
    }

    /** Only a waiting approval has actions: its sender may revoke, its approver agree or reject. */
    @Test
    public void actionsByRoleAndState() throws Exception {
        // The current user is "7". Each row lists the type, the sender id and the approver id,
        // then whether revoke, agree and reject show.
        UserEntity.get().id = "7";
        // Type 1 sent by 7 shows revoke only, and type 1 with approver 7 shows agree and reject. A
        // type 1 between 8 and 9, or a type 3, shows none.
        int[][] expected = { { 1, 7, 8, 1, 0, 0 }, { 1, 8, 7, 0, 1, 1 }, { 1, 8, 9, 0, 0, 0 }, { 3, 8, 7, 0, 0, 0 } };
        for (int[] e : expected) {
            ApproveEntity entity = new ApproveEntity();
            entity.types = e[0];
            entity.userId = String.valueOf(e[1]);
            entity.fuserId = String.valueOf(e[2]);
            // A fresh detail screen is started for each row, with the entity under "approve".
            Activity info = start(new Intent(RuntimeEnvironment.getApplication(), ApproveInfoActivity.class).putExtra("approve", entity));
            int[] buttons = { R.id.approve_info_revoke, R.id.approve_info_agree, R.id.approve_info_reject };
            for (int i = 0; i < 3; i++)
                assertEquals(e[3 + i] == 1 ? View.VISIBLE : View.GONE, info.findViewById(buttons[i]).getVisibility());
        }
    }
}
