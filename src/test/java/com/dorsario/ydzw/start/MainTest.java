/*
 * Logs a user in with login() and checks the main screen through its views. api() calls change the
 * user's data on the backend before or after the screen loads. Each change made after login is
 * then waited for on screen, which shows that the screen reads it from the backend rather than
 * keeping what it knew at login.
 */
package com.dorsario.ydzw.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.entity.CompanyEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.view.leftmenu.ListItem;
import com.dorsario.ydzw.app.view.leftmenu.ListView;
import com.easemob.chat.EMChatManager;

import org.junit.Test;

import java.util.Map;

/** The main screen: its four tabs, the profile on the My tab, and the left menu with the companies. */
public class MainTest extends StartFlow {

    @Test
    public void fourTabsAndTheProfileOnMyTab() throws Exception {
        Map<String, Object> user = newUser("张三", "华夏科技");
        MainActivity main = login(user, MainActivity.class);
        // The name is changed on the backend after login, so the My tab can show the new one only
        // by loading it.
        api("user/update", user, "name", "张三丰");
        int[] tabs = { R.id.cloud, R.id.publish, R.id.chat, R.id.my };
        int[] pages = { R.id.workflow_widget_listview, R.id.message_widget_listview, R.id.work_widget_announce,
                R.id.my_widget_profile };
        // The i-th tab pairs with the i-th page. Clicking R.id.chat (i = 2) must leave only
        // work_widget_announce shown, and a page not yet made counts as hidden.
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            for (int j = 0; j < pages.length; j++) {
                View page = main.findViewById(pages[j]); // a tab's page is made when it is first chosen
                assertEquals("tab " + i + " page " + j, i == j, page != null && page.isShown());
            }
        }
        TextView name = view(main, R.id.my_widget_profile_name);
        waitFor(() -> "张三丰".equals(name.getText().toString()));
    }

    @Test
    public void leftMenuListsOwnAndAppliedCompanies() throws Exception {
        Map<String, Object> user = newUser("张三", "甲公司");
        api("user/update", user, "sex", "0");
        MainActivity main = login(user, MainActivity.class);
        api("com/save", user, "name", "乙公司");
        // A new user's lastCompany is the id of the company made for them, which the apply call
        // needs.
        String other = (String) data(api("user/findById", newUser("王五", "丙公司"))).get("lastCompany");
        api("com/apply", user, "companyId", other, "content", "申请");
        main.showMenu();
        ListView list = view(main, R.id.lst_company);
        waitFor(() -> list.getDataSource().size() == 3);
        // The menu lists the first own company, then the one saved after login, then the company
        // applied to, which is flagged as applying.
        assertEquals("乙公司", list.getDataSource().get(1).name);
        assertTrue(list.getDataSource().get(2).applying);
        TextView name = view(main, R.id.txt_name); // gender "0" is male, as everywhere in the app
        // Index 2 of the compound drawables is the right-hand one.
        assertEquals(R.drawable.boy, shadowOf(name.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void switchCompanyFromTheLeftMenu() throws Exception {
        Map<String, Object> user = newUser("张三", "甲公司");
        String second = (String) data(api("com/save", user, "name", "乙公司")).get("id");
        MainActivity main = login(user, MainActivity.class);
        main.showMenu();
        ListView list = view(main, R.id.lst_company);
        waitFor(() -> list.getDataSource().size() == 2);
        // The list may hold rows other than ListItem, so only company rows are matched by id
        // before the click.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ListItem && ((ListItem) list.getChildAt(i)).mDataItem.id.equals(second)) {
                list.getChildAt(i).performClick();
            }
        }
        CompanyEntity current = UserEntity.get().getCompany();
        assertEquals("乙公司", current.name);
        // The chat login is per company: company id 12 and user id 5 give "u12_5".
        assertEquals("u" + second + "_" + UserEntity.get().id, EMChatManager.getInstance().getCurrentUser());
        waitFor(() -> view(main, R.id.view_loading).getVisibility() == View.GONE);
        // Once loading ends, the backend also records the switched company as the user's last one.
        assertEquals(second, data(api("user/findById", user)).get("lastCompany"));
    }
}
