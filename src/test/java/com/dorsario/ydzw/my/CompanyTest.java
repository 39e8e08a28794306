/*
 * Drives the My tab's company page as its creator and as a member, checking results against what
 * the server returns. The creator renames the company, uploads a logo and picks an area. The area
 * picker is built by hand from the intent the page sent, and its result is fed back. The member
 * leaves and lands on the start screen with no companies.
 */
package com.dorsario.ydzw.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.AreaActivity;
import com.dorsario.ydzw.app.activity.Login.InitActivity;
import com.dorsario.ydzw.app.activity.my.CompanyInfoActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompanyTest extends MyHarness {
    /**
     * Waits for the name row to show the company and for loads to end, so edits don't overlap the
     * page's first fill.
     */
    private static CompanyInfoActivity companyInfo(Map<String, Object> user, String company) throws Exception {
        click(myTab(user), R.id.my_widget_company);
        CompanyInfoActivity info = next(CompanyInfoActivity.class);
        waitFor(() -> company.equals(item(info, R.id.nameItem)));
        loadsEnded(info);
        return info;
    }

    /**
     * The server's details of the logged-in user's current company, found by UserEntity's company
     * id.
     */
    private static Map<String, Object> company(Map<String, Object> user) throws Exception {
        return data(api("com/findDetial", user, "companyId", UserEntity.get().getCompanyId()));
    }

    @Test
    public void creatorRenamesAndSetsLogoAndArea() throws Exception {
        Map<String, Object> user = newUser("张三", "演示公司");
        CompanyInfoActivity info = companyInfo(user, "演示公司");
        // The creator gets no exit button.
        assertEquals(View.GONE, view(info, R.id.exitButton).getVisibility());

        click(info, R.id.nameItem);
        typeTop(info, R.id.tvContent, "");
        clickTop(info, R.id.tvRight);
        toast("请输入企业名称");
        typeTop(info, R.id.tvContent, "新名公司");
        clickTop(info, R.id.tvRight);
        toast(info.getString(R.string.success_to_save_company_name));
        assertEquals("新名公司", company(user).get("name"));

        click(info, R.id.logoView);
        choosePhoto(info);
        toast(info.getString(R.string.success_to_save_image));
        assertEquals(UserEntity.get().getCompany().logo, company(user).get("icon"));

        // area: province 河北省, then its first city, from the assets database
        click(info, R.id.areaItem);
        // The area picker isn't started by the runtime, so it is built from the page's request
        // intent and its result is handed back.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity area = Robolectric.buildActivity(AreaActivity.class, pick).setup().get();
        row(area, "河北省").performClick();
        // Lets the province tap take effect before a city is looked for.
        idle(0);
        row(area, "石家庄市").performClick();
        assertTrue(area.isFinishing());
        shadowOf(info).receiveResult(pick, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        toast(info.getString(R.string.success_to_save_field_text));
        assertEquals("石家庄市", company(user).get("area"));
        assertEquals("石家庄市", item(info, R.id.areaItem));
    }

    /** The row of the top area list that shows this name. */
    private static View row(Activity area, String name) {
        // Laying the list out 720 wide and 100000 tall creates every row, since findViewsWithText
        // only reaches views that exist. The first match is walked up to the ancestor with a click
        // listener, the row itself.
        View list = top(area).findViewById(R.id.listView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 100000);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void memberLeavesCompany() throws Exception {
        Map<String, Object> owner = newUser("张三", "演示公司");
        Map<String, Object> member = newUser("李四", null);
        String companyId = (String) data(api("user/findById", owner)).get("lastCompany");
        api("com/apply", member, "companyId", companyId, "content", "加入");
        // The owner accepts the application, so the member is in the company before leaving it.
        api("com/accept", owner, "companyId", companyId, "userId", (String) data(member).get("id"), "status", "2");

        CompanyInfoActivity info = companyInfo(member, "演示公司");
        click(info, R.id.exitButton);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        next(InitActivity.class);
        assertTrue(info.isFinishing());
        // The server lists no company for the member after leaving.
        assertEquals(0, ((List<?>) self(member).get("companys")).size());
    }
}
