/*
 * Drives the organisation screens as the company creator and checks each change both on screen and
 * through direct server reads. The first test adds a store from the add menu, renames it on its
 * info screen and deletes it. The second seeds a department and one allotted member over the API,
 * then adds and removes members through the member grid and sets the department logo. Both reach
 * the organisation screen through org(), and the read helpers depts, dept, members and member
 * chain into one another, re-reading the server on every call.
 */
package com.dorsario.ydzw.contact;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.UserListActivity;
import com.dorsario.ydzw.app.activity.contact.AddDeptActivity;
import com.dorsario.ydzw.app.activity.contact.ContactActivity;
import com.dorsario.ydzw.app.activity.contact.DeptInfoActivity;
import com.dorsario.ydzw.app.activity.contact.DeptListActivity;
import com.dorsario.ydzw.app.activity.contact.OrgActivity;
import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.view.ItemView;
import com.dorsario.ydzw.app.view.contact.UserListView;
import com.dorsario.ydzw.app.view.contact.contact.ListOrg;
import com.dorsario.ydzw.app.view.contact.org.ListItemDept;
import com.dorsario.ydzw.app.view.contact.org.ListItemStore;
import com.dorsario.ydzw.app.view.dept.AddMenu;
import com.dorsario.ydzw.app.view.dept.ListView;
import com.dorsario.ydzw.app.view.dept.user.GridAdd;
import com.dorsario.ydzw.app.view.dept.user.GridItem;
import com.dorsario.ydzw.app.view.dept.user.GridRemove;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** J13-J21: the organisation screen, departments and stores, their details and members. */
public class DeptTest extends ContactFlow {

    @Test
    public void addsAStoreRenamesItAndDeletesIt() throws Exception {
        company("连锁公司");
        OrgActivity org = org();
        // The admin panel is visible because the creator is the one signed in.
        assertEquals(View.VISIBLE, view(org, R.id.adminView).getVisibility());
        click(org, R.id.imgRight);
        AddMenu.get().getContentView().findViewById(R.id.store).performClick();
        AddDeptActivity add = next(AddDeptActivity.class);
        type(add, R.id.nameEdit, "朝阳店");
        type(add, R.id.fullNameEdit, "连锁公司朝阳店");
        type(add, R.id.codeEdit, "CY01");
        click(add, R.id.tvRight);
        waitFor(add::isFinishing);
        // depts("1") lists stores, the same type value "1" that depart/save takes for a store, so
        // the new store is the first and only entry.
        assertEquals("朝阳店", ((Map<?, ?>) depts("1").get(0)).get("name"));

        one(org, ListItemStore.class).performClick();
        DeptListActivity stores = next(DeptListActivity.class);
        ListView list = view(stores, R.id.deptList);
        // The list fills asynchronously, so the wait needs a non-null source holding exactly one
        // row before that row is read.
        waitFor(() -> list.getDataSource() != null && list.getDataSource().size() == 1);
        DeptEntity store = list.getDataSource().get(0);
        row(list, store).performClick();
        DeptInfoActivity info = next(DeptInfoActivity.class);
        loadsEnded(info);

        click(info, R.id.nameItem);
        type(info, R.id.tvContent, "望京店");
        // More than one view with the tvRight id can be on screen while the name is edited, so the
        // last shown one in view order is clicked, which confirms the edit.
        all(info.getWindow().getDecorView(), View.class).stream().filter(v -> v.getId() == R.id.tvRight && v.isShown())
                .reduce((a, b) -> b).get().performClick();
        waitFor(() -> "望京店".equals(((ItemView) view(info, R.id.nameItem)).getValue()));
        // The DeptEntity held by the store list was changed in place, so the list carries the new
        // name without reloading.
        assertEquals("望京店", store.name); // the store list follows
        assertEquals("望京店", data(api("depart/findDetial", boss, "companyId", cid, "departmentId", store.id)).get("name"));

        click(info, R.id.deleteButton);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(info::isFinishing);
        waitFor(() -> list.getDataSource() != null && list.getDataSource().isEmpty());
        assertEquals(0, depts("1").size());
    }

    @Test
    public void addsAndRemovesMembersAndChangesTheLogo() throws Exception {
        company("部门公司");
        Map<String, Object> li = member("李四");
        member("王五");
        // Type "0" makes a department, and its new id comes back under departmentId.
        String dept = (String) data(api("depart/save", boss, "companyId", cid, "type", "0", "name", "销售部")).get("departmentId");
        api("depart/allot", boss, "userId", id(li), "departmentId", dept, "jobName", "经理");
        OrgActivity org = org();
        one(org, ListItemDept.class).performClick();
        DeptListActivity depts = next(DeptListActivity.class);
        ListView list = view(depts, R.id.deptList);
        waitFor(() -> list.getDataSource() != null && list.getDataSource().size() == 1);
        row(list, list.getDataSource().get(0)).performClick();
        DeptInfoActivity info = next(DeptInfoActivity.class);
        waitFor(() -> items(info).size() == 1);
        assertEquals("李四", items(info).get(0).mDataItem.name);

        one(info, GridAdd.class).performClick();
        UserListActivity pick = next(UserListActivity.class);
        UserListView users = view(pick, R.id.check_name_listview);
        waitFor(() -> users.getDataSource() != null && users.getDataSource().size() > 2);
        row(users, named(users.getDataSource(), "王五")).performClick();
        // The picked user goes back to the info screen, which then asks for a job name in a
        // dialog.
        returnResult(info, pick);
        android.app.Dialog job = ShadowDialog.getLatestDialog();
        ((TextView) job.findViewById(R.id.edtInput)).setText("店长");
        job.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> items(info).size() == 2);
        assertEquals(2, members().size());

        // In remove mode each item's edit view removes that member; item 0 is the member allotted
        // first, so after the confirm only the second remains, with the job entered in the dialog.
        one(info, GridRemove.class).performClick();
        items(info).get(0).findViewById(R.id.edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> items(info).size() == 1);
        assertEquals("店长", member(0).get("jobName"));
        assertEquals("王五", member(0).get("name"));

        click(info, R.id.headerView);
        choosePhoto(info);
        // String.valueOf turns a null header into "null", which is not "", so the null check is
        // also needed to wait for a real value.
        waitFor(() -> !"".equals(String.valueOf(dept().get("header"))) && dept().get("header") != null);
    }

    OrgActivity org() throws Exception {
        ContactActivity contacts = contacts(boss);
        loaded(contacts);
        one(contacts, ListOrg.class).performClick();
        return next(OrgActivity.class);
    }

    List<?> depts(String type) throws Exception {
        return (List<?>) api("depart/findList", boss, "companyId", cid, "type", type).get("data");
    }

    /**
     * Reads the details of the first department of type "0". Any failure, including an empty list,
     * is rethrown as IllegalStateException so members() and member() need no throws clause.
     */
    Map<String, Object> dept() {
        try {
            String id = (String) ((Map<?, ?>) depts("0").get(0)).get("departmentId");
            return data(api("depart/findDetial", boss, "companyId", cid, "departmentId", id));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    List<?> members() {
        return (List<?>) dept().get("users");
    }

    Map<?, ?> member(int i) {
        return (Map<?, ?>) members().get(i);
    }

    /**
     * Collects every GridItem under the window's decor view in view order, so the count is the
     * number of members shown.
     */
    static List<GridItem> items(Activity activity) {
        return all(activity.getWindow().getDecorView(), GridItem.class);
    }
}
