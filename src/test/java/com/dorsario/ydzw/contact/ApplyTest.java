/*
 * One test has a new user search for the company by name and apply with a reason, and two more
 * users apply through the API. The admin then sees a badge of 3 on the new-applicant row and
 * answers each application differently. applies() reads the server's list of applications, so the
 * waitFor checks confirm that each action reached the server.
 */
package com.dorsario.ydzw.contact;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.Login.InitActivity;
import com.dorsario.ydzw.app.activity.contact.ApplyActivity;
import com.dorsario.ydzw.app.activity.contact.ContactActivity;
import com.dorsario.ydzw.app.entity.ApplyEntity;
import com.dorsario.ydzw.app.view.company.SearchListView;
import com.dorsario.ydzw.app.view.contact.apply.ApplyMenu;
import com.dorsario.ydzw.app.view.contact.apply.ListView;
import com.dorsario.ydzw.app.view.contact.contact.ListNewFriend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** J32, J11, J12: a newcomer finds the company and applies; an admin sees the count and answers. */
public class ApplyTest extends ContactFlow {

    @Test
    public void newcomerAppliesAndTheAdminAcceptsRefusesAndDeletes() throws Exception {
        company("华夏科技");
        // Made without a company, so logging in lands on InitActivity instead of the main screen.
        Map<String, Object> li = newUser("李四", null);
        InitActivity init = login(li, InitActivity.class);
        click(init, R.id.bt_join);
        type(init, R.id.et_condition, "华夏");
        click(init, R.id.ib_search);
        SearchListView companies = view(init, R.id.company_list);
        waitFor(() -> companies.getDataSource() != null && companies.getDataSource().size() == 1);
        row(companies, companies.getDataSource().get(0)).findViewById(R.id.btn_join).performClick();
        // The join button opens a dialog for the reason; its text becomes the application's
        // content, checked below.
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.edtInput)).setText("我是李四");
        reason.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> applies().size() == 1);
        for (String name : new String[] { "王五", "赵六" }) {
            // The content sent is the applicant's name.
            api("com/apply", newUser(name, null), "companyId", cid, "content", name);
        }

        ContactActivity contacts = contacts(boss);
        loaded(contacts);
        ListNewFriend newFriends = one(contacts, ListNewFriend.class);
        TextView badge = newFriends.findViewById(R.id.vw_apply_number);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString()));
        newFriends.performClick();
        ApplyActivity apply = next(ApplyActivity.class);
        ListView list = view(apply, R.id.applyList);
        waitFor(() -> list.getDataSource() != null && list.getDataSource().size() == 3);

        ApplyEntity fromLi = byName(list.getDataSource(), "李四");
        assertEquals("我是李四", fromLi.content);
        row(list, fromLi).findViewById(R.id.common_action_button).performClick();
        // Accepting sets status 2 and the row reads "已同意"; refusing below sets 3, and deleting
        // removes the row, leaving 2.
        waitFor(() -> fromLi.status == 2);
        assertEquals("已同意", ((TextView) row(list, fromLi).findViewById(R.id.invite_status)).getText().toString());

        row(list, byName(list.getDataSource(), "王五")).performClick();
        ApplyMenu.get().getContentView().findViewById(R.id.refuse).performClick();
        waitFor(() -> byName(list.getDataSource(), "王五").status == 3);
        row(list, byName(list.getDataSource(), "赵六")).performClick();
        ApplyMenu.get().getContentView().findViewById(R.id.delete).performClick();
        waitFor(() -> list.getDataSource().size() == 2);

        assertEquals(2, applies().size());
        // After the three answers the server lists 2 applications and the call list also has 2
        // entries.
        assertEquals(2, ((List<?>) api("com/findCallList", boss, "companyId", cid).get("data")).size());
    }

    /**
     * Wraps the checked exception so the method can be called inside waitFor lambdas.
     */
    List<?> applies() {
        try {
            return (List<?>) api("com/findApply", boss, "companyId", cid).get("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fails with an AssertionError instead of returning null, so a missing applicant stops the
     * test at the lookup.
     */
    static ApplyEntity byName(List<ApplyEntity> applies, String name) {
        for (ApplyEntity apply : applies) {
            if (name.equals(apply.name)) {
                return apply;
            }
        }
        throw new AssertionError("no " + name);
    }
}
