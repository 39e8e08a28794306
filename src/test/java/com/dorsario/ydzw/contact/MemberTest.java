/*
 * Exercises a member's card as the company creator. Its title menu grants the admin role and
 * removes the member, and the allot screen is reached from the pending list and from cards in
 * different states. Each change is checked on the contacts list, which stays open throughout, and
 * through the server. card() opens a card from a list row, and allot() fills and submits the allot
 * screen, waiting until it finishes.
 */
package com.dorsario.ydzw.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.contact.ChgDeptActivity;
import com.dorsario.ydzw.app.activity.contact.ContactActivity;
import com.dorsario.ydzw.app.activity.contact.OrgActivity;
import com.dorsario.ydzw.app.activity.contact.TodoActivity;
import com.dorsario.ydzw.app.activity.contact.UserInfoActivity;
import com.dorsario.ydzw.app.activity.select.AllDeptListActivity;
import com.dorsario.ydzw.app.entity.ContactInfoEntity;
import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.view.ItemView;
import com.dorsario.ydzw.app.view.contact.ContactMenu;
import com.dorsario.ydzw.app.view.contact.contact.ListOrg;
import com.dorsario.ydzw.app.view.contact.contact.ListView;
import com.dorsario.ydzw.app.view.contact.org.ListItemTodo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** J7-J10: a member's card menu (admin role, removal), allotting to a department, the pending list. */
public class MemberTest extends ContactFlow {

    @Test
    public void creatorMakesAMemberAdminThenRemovesHim() throws Exception {
        company("人事公司");
        Map<String, Object> li = member("李四");
        ContactActivity contacts = contacts(boss);
        ListView list = loaded(contacts);

        UserInfoActivity card = card(list, "李四");
        // Waiting for the member's phone means the card's details have arrived before the menu is
        // used.
        waitFor(() -> li.get("phone").equals(((ItemView) view(card, R.id.phoneItem)).getValue()));
        loadsEnded(card);
        click(card, R.id.imgRight);
        ContactMenu.get().getContentView().findViewById(R.id.role).performClick();
        // The open contacts list is updated in place with the new role id.
        waitFor(() -> "2".equals(named(list.getDataSource(), "李四").roleId));
        assertEquals("2", data(api("com/findCallUserDetial", boss, "userId", id(li), "companyId", cid)).get("roleId"));

        click(card, R.id.imgRight);
        ContactMenu.get().getContentView().findViewById(R.id.remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(card::isFinishing);
        assertFalse(rows(list.getDataSource()).contains("李四"));
        // Only the creator is left in the company on the server.
        assertEquals(1, ((java.util.List<?>) api("com/findCallList", boss, "companyId", cid).get("data")).size());
    }

    @Test
    public void allotsFromThePendingListAndFromACard() throws Exception {
        company("调配公司");
        member("李四");
        Map<String, Object> wang = member("王五");
        api("depart/save", boss, "companyId", cid, "type", "0", "name", "销售部");
        ContactActivity contacts = contacts(boss);
        ListView list = loaded(contacts);
        Map<String, Object> zhao = member("赵六"); // joins after the list was read

        one(contacts, ListOrg.class).performClick();
        OrgActivity org = next(OrgActivity.class);
        one(org, ListItemTodo.class).performClick();
        TodoActivity todo = next(TodoActivity.class);
        com.dorsario.ydzw.app.view.contact.todo.ListView pending = view(todo, R.id.todoList);
        // Four pending rows: the creator and all three members, including the one who joined after
        // the contacts list was loaded.
        waitFor(() -> pending.getDataSource() != null && pending.getDataSource().size() == 4);
        row(pending, named(pending.getDataSource(), "赵六")).findViewById(R.id.vw_allot).performClick();
        ChgDeptActivity chg = next(ChgDeptActivity.class);
        allot(chg, "销售部", "销售");
        // The allotted member leaves the pending list.
        assertEquals("张三 李四 王五", rows(pending.getDataSource()));
        // the allotted member, new to this list, is put in its place (it carries its role)
        assertEquals("+ + + [企业建设者、管理员] 张三 [L] 李四 [W] 王五 [Z] 赵六", rows(list.getDataSource()));
        Map<String, Object> info = data(api("com/findCallUserDetial", boss, "userId", id(zhao), "companyId", cid));
        assertEquals("销售", ((Map<?, ?>) info.get("dept")).get("jobName"));

        // from a card whose details have not come yet; the allot is made once they have
        UserInfoActivity card = card(list, "李四");
        click(card, R.id.deptItem);
        ChgDeptActivity fromCard = next(ChgDeptActivity.class);
        // The card's detail load ends only after the allot screen is open.
        loadsEnded(card);
        allot(fromCard, "销售部", "文员");
        // The allot result is handed back to the card, which then shows the new job and
        // department.
        returnResult(card, fromCard);
        waitFor(() -> "文员".equals(((ItemView) view(card, R.id.jobItem)).getValue()));
        assertEquals("销售部", ((ItemView) view(card, R.id.deptItem)).getValue());

        // a card whose details cannot come (he has left meanwhile) still opens the allot screen
        api("com/exit", wang, "companyId", cid);
        UserInfoActivity stale = card(list, "王五");
        click(stale, R.id.deptItem);
        // The allot screen still receives the list's contact even though the card's details failed
        // to load.
        assertEquals("王五", ((ContactInfoEntity) next(ChgDeptActivity.class).getIntent().getSerializableExtra("contact")).name);
    }

    static UserInfoActivity card(ListView list, String name) throws Exception {
        row(list, named(list.getDataSource(), name)).performClick();
        return next(UserInfoActivity.class);
    }

    /** Picks the department on the allot screen, enters the job and submits. */
    static void allot(ChgDeptActivity chg, String dept, String job) throws Exception {
        click(chg, R.id.deptItem);
        AllDeptListActivity pick = next(AllDeptListActivity.class);
        com.dorsario.ydzw.app.view.dept.ListView depts = view(pick, R.id.deptList);
        waitFor(() -> depts.getDataSource() != null && !depts.getDataSource().isEmpty());
        // Every row with the given name is clicked; if none matches, nothing is chosen and the job
        // is still submitted.
        for (DeptEntity d : depts.getDataSource()) {
            if (dept.equals(d.name)) {
                row(depts, d).performClick();
            }
        }
        // The chosen department goes back to the allot screen before the job is typed and
        // submitted.
        returnResult(chg, pick);
        type(chg, R.id.jobEdit, job);
        click(chg, R.id.tvRight);
        waitFor(chg::isFinishing);
    }
}
