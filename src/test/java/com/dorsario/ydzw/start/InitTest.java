/*
 * Tests the company setup screen that a user without a company reaches after login. Each test logs
 * in a fresh companyless user, taps one of the setup buttons and finds the page it adds by
 * fragment tag through page(). The join tests share joinPage() and search(). search() blocks until
 * the result list holds exactly the wanted count, so it serves both for hits and for an empty
 * result. Backend state is prepared and checked with api() calls made as other users.
 */
package com.dorsario.ydzw.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.Login.InitActivity;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.entity.CompanyEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.view.company.SearchListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Company setup after login: create a company, or find one and apply to join, or leave. */
public class InitTest extends StartFlow {

    @Test
    public void leavingSetupLogsOut() throws Exception {
        Map<String, Object> user = newUser("李四", null);
        InitActivity init = login(user, InitActivity.class);
        click(init, R.id.bt_exit);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        next(LoginActivity.class);
        assertFalse(UserEntity.get().isLogin());
        // Logout clears the logged-in state but keeps the phone number on the user.
        assertEquals(user.get("phone"), UserEntity.get().phone);
    }

    @Test
    public void createCompany() throws Exception {
        InitActivity init = login(newUser("李四", null), InitActivity.class);
        click(init, R.id.bt_create);
        View create = page(init, "createcompany");
        type(create, R.id.et_name, "四海贸易");
        click(create, R.id.bt_submit);
        click(page(init, "createcompany2"), R.id.bt_enter);
        next(MainActivity.class);
        assertEquals("四海贸易", UserEntity.get().getCompanyName());
        // The creator ends up in the new company with role id "1".
        assertEquals("1", UserEntity.get().getRoleId());
    }

    @Test
    public void searchCompaniesByNameOrCode() throws Exception {
        newUser("张三", "华夏科技");
        newUser("王五", "华夏贸易");
        View join = joinPage(login(newUser("李四", null), InitActivity.class));
        // Both companies hold the keyword, so two come back. The second one's code then narrows
        // the search to that company alone, which also shows that results keep their creation
        // order.
        List<CompanyEntity> found = search(join, "华夏", 2);
        assertEquals("华夏贸易", search(join, found.get(1).code, 1).get(0).name);
        search(join, "没有这家", 0);
        shows(join, "没有找到相关企业");
    }

    @Test
    public void applyToJoinWithReason() throws Exception {
        String name = "华夏科技";
        Map<String, Object> boss = newUser("张三", name);
        InitActivity init = login(newUser("李四", null), InitActivity.class);
        View join = joinPage(init);
        search(join, name, 1);
        join.findViewById(R.id.btn_join).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.edtInput)).setText("我是产品部李四");
        reason.findViewById(R.id.btnConfirm).performClick();
        View succ = page(init, "joincompanysucc");
        assertEquals(init.getString(R.string.join_company_desc, name), ((TextView) succ.findViewById(R.id.tv_message)).getText().toString());
        List<?> applies = (List<?>) api("com/findApply", boss).get("data");
        assertEquals("我是产品部李四", ((Map<?, ?>) applies.get(0)).get("content"));
        click(succ, R.id.bt_enter);
        next(MainActivity.class);
        // Back on the main screen, the pending application sits on the user's own record, flagged
        // as applying.
        assertTrue(UserEntity.get().companyapply.get(0).applying);
    }

    private static View joinPage(InitActivity init) {
        click(init, R.id.bt_join);
        return page(init, "joincompany");
    }

    /**
     * Waits until the list has data of exactly count entries, so a count of 0 means an empty list
     * rather than no answer yet.
     */
    private static List<CompanyEntity> search(View join, String keyword, int count) {
        SearchListView list = join.findViewById(R.id.company_list);
        type(join, R.id.et_condition, keyword);
        click(join, R.id.ib_search);
        waitFor(() -> list.getDataSource() != null && list.getDataSource().size() == count);
        return list.getDataSource();
    }
}
