/*
 * Starts each picker directly with an intent, as other screens would, and reads its choice from
 * the result intent. The range picker is checked for how checking a row hides the rows it covers.
 * The user picker is checked for excluded ids and for multiple and single choice, and the
 * department and store pickers for the row they return. check() clicks a row's checkbox and gives
 * the list time to redraw, and byName() finds a row or fails the test.
 */
package com.dorsario.ydzw.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.UserListActivity;
import com.dorsario.ydzw.app.activity.UserSelectActivity;
import com.dorsario.ydzw.app.activity.select.AllDeptListActivity;
import com.dorsario.ydzw.app.activity.select.StoreListActivity;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.ContactUserEntity;
import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.view.contact.UserListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** J29-J31: the pickers other screens open, for a publish range, people, a department or a store. */
public class PickerTest extends ContactFlow {

    @Test
    public void rangePickerHidesWhatACheckedRowCovers() throws Exception {
        company("范围公司");
        Map<String, Object> li = member("李四");
        member("王五");
        String dept = (String) data(api("depart/save", boss, "companyId", cid, "type", "0", "name", "销售部")).get("departmentId");
        api("depart/allot", boss, "userId", id(li), "departmentId", dept, "jobName", "");
        login(boss);

        UserSelectActivity select = (UserSelectActivity) start(intent(UserSelectActivity.class));
        com.dorsario.ydzw.app.view.contact.select.ListView list = view(select, R.id.select_listview);
        // Five rows show before any is checked; the checks below change that count.
        waitFor(() -> list.getDataSource() != null && list.getDataSource().size() == 5);
        ContactUserEntity company = list.getDataSource().get(0);
        check(list, company);
        // Checking the company row leaves only that row because it covers all others, and
        // unchecking it brings all five back.
        assertEquals(1, list.getDataSource().size());
        check(list, company);
        assertEquals(5, list.getDataSource().size());

        ContactUserEntity sales = byName(list.getDataSource(), "销售部");
        check(list, sales);
        assertEquals(4, list.getDataSource().size()); // 李四 of 销售部 is covered
        check(list, byName(list.getDataSource(), "王五"));
        click(select, R.id.tvRight);
        UserSelectActivity.SelectRange range = (UserSelectActivity.SelectRange) shadowOf(select).getResultIntent()
                .getSerializableExtra("range");
        assertEquals(dept, range.deptId);
        // The range joins the names of the checked rows with commas, here the department first,
        // and deptId carries the department's id.
        assertEquals("销售部,王五", range.range);
    }

    @Test
    public void userPickerLeavesOutExcludedIdsAndReturnsThePicks() throws Exception {
        company("选人公司");
        member("李四");
        member("王五");
        login(boss);

        Intent several = intent(UserListActivity.class).putExtra("multiple", true)
                .putStringArrayListExtra("excludeuid", new ArrayList<String>(Arrays.asList(id(boss))));
        UserListActivity pick = (UserListActivity) start(several);
        UserListView list = view(pick, R.id.check_name_listview);
        waitFor(() -> list.getDataSource() != null && !list.getDataSource().isEmpty());
        // The creator's id is excluded, so only the two members are listed.
        assertEquals("[L] 李四 [W] 王五", rows(list.getDataSource()));
        for (ContactEntity contact : list.getDataSource()) {
            // Only contact rows have a checkbox to tick; other rows are skipped.
            if (contact.isContact()) {
                ((CheckBox) row(list, contact).findViewById(R.id.vw_checkbox)).setChecked(true);
            }
        }
        click(pick, R.id.tvRight);
        List<?> picked = (List<?>) shadowOf(pick).getResultIntent().getSerializableExtra("contact");
        assertEquals(2, picked.size());

        // Without "multiple", clicking a row returns that one contact at once.
        UserListActivity one = (UserListActivity) start(intent(UserListActivity.class));
        UserListView all = view(one, R.id.check_name_listview);
        waitFor(() -> all.getDataSource() != null && !all.getDataSource().isEmpty());
        row(all, named(all.getDataSource(), "王五")).performClick();
        assertEquals("王五", ((ContactEntity) shadowOf(one).getResultIntent().getSerializableExtra("contact")).name);
    }

    @Test
    public void deptAndStorePickersReturnTheChoice() throws Exception {
        company("门店公司");
        api("depart/save", boss, "companyId", cid, "type", "0", "name", "销售部");
        String store = (String) data(api("depart/save", boss, "companyId", cid, "type", "1", "name", "朝阳店")).get("departmentId");
        login(boss);

        AllDeptListActivity depts = (AllDeptListActivity) start(intent(AllDeptListActivity.class));
        com.dorsario.ydzw.app.view.dept.ListView list = view(depts, R.id.deptList);
        waitFor(() -> list.getDataSource() != null && list.getDataSource().size() == 2);
        // The department is the second of the two rows.
        row(list, list.getDataSource().get(1)).performClick();
        assertEquals("销售部", ((DeptEntity) shadowOf(depts).getResultIntent().getSerializableExtra("dept")).name);

        StoreListActivity stores = (StoreListActivity) start(intent(StoreListActivity.class));
        com.dorsario.ydzw.app.view.dept.ListView storeList = view(stores, R.id.deptList);
        waitFor(() -> storeList.getDataSource() != null && storeList.getDataSource().size() == 2);
        // The store picker puts an all-stores row first and the store second.
        assertEquals("所有店铺", storeList.getDataSource().get(0).name);
        row(storeList, storeList.getDataSource().get(1)).performClick();
        // A store comes back by its id alone.
        assertEquals(store, shadowOf(stores).getResultIntent().getStringExtra("id"));
    }

    /**
     * Builds an explicit intent on the application context, since no activity is running yet.
     */
    static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    static void check(com.dorsario.ydzw.app.view.contact.select.ListView list, ContactUserEntity row) {
        row(list, row).findViewById(R.id.checkBox).performClick();
        idle(50);
    }

    static ContactUserEntity byName(List<ContactUserEntity> rows, String name) {
        for (ContactUserEntity row : rows) {
            if (name.equals(row.name)) {
                return row;
            }
        }
        // Fails the test rather than returning null when no row has the name.
        throw new AssertionError("no " + name);
    }
}
