package com.dorsario.ydzw.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.Harness;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.activity.contact.ContactActivity;
import com.dorsario.ydzw.app.entity.ContactEntity;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * A company on the replacement server (creator 张三 and members who applied and were accepted),
 * and the way into the app's contact screens: log in, then the My tab.
 */
abstract class ContactFlow extends Harness {
    Map<String, Object> boss;
    String cid;

    /**
     * As in the chat tests: 张三 gets a new company, cid is his lastCompany.
     */
    void company(String name) throws Exception {
        boss = newUser("张三", name);
        cid = (String) data(api("user/findById", boss)).get("lastCompany");
    }

    Map<String, Object> member(String name) throws Exception {
        Map<String, Object> user = newUser(name, null);
        // Content "我是" + name, so the applications are told apart.
        assertEquals("200", api("com/apply", user, "companyId", cid, "content", "我是" + name).get("code"));
        assertEquals("200", api("com/accept", boss, "companyId", cid, "userId", id(user), "status", "2").get("code"));
        return user;
    }

    /** The My tab's address book entry. */
    static ContactActivity contacts(Map<String, Object> user) throws Exception {
        MainActivity main = login(user);
        click(main, R.id.my);
        click(main, R.id.my_widget_contact);
        return next(ContactActivity.class);
    }

    static com.dorsario.ydzw.app.view.contact.contact.ListView loaded(Activity contacts) {
        com.dorsario.ydzw.app.view.contact.contact.ListView list = view(contacts, R.id.common_listview);
        // The pinned rows alone are three, so more than three means headers or people have loaded.
        waitFor(() -> list.getDataSource() != null && list.getDataSource().size() > 3);
        return list;
    }

    /** The list rows in one line: pinned rows "+", headers "[name]", people by name. */
    static String rows(List<? extends ContactEntity> rows) {
        StringBuilder text = new StringBuilder();
        for (ContactEntity row : rows) {
            // People by name; headers by name, else key; other rows (the pinned ones) as "+".
            text.append(text.length() == 0 ? "" : " ").append(row.isContact() ? row.name
                    : row.getItemViewType() == ContactEntity.VIEWTYPEGROUP ? "[" + (row.name != null ? row.name : row.key) + "]" : "+");
        }
        return text.toString();
    }

    static String title(View titleBar) {
        return ((TextView) titleBar.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** The row of a list showing the given item, as laid out. */
    @SuppressWarnings("unchecked")
    static <T> MRelativeLayout<T> row(View list, Object item) {
        // Only rows laid out are searched; an item scrolled out of view has none.
        for (MRelativeLayout<?> row : all(list, MRelativeLayout.class)) {
            // Compared by identity: item must be the very object the list holds.
            if (row.mDataItem == item) {
                return (MRelativeLayout<T>) row;
            }
        }
        throw new AssertionError("no row for " + item);
    }

    static <T extends ContactEntity> T named(List<T> rows, String name) {
        for (T row : rows) {
            if (name.equals(row.name)) {
                return row;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** The Intent the app started last, without starting it. */
    static Intent started() {
        // Takes the start off the queue; null if nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
