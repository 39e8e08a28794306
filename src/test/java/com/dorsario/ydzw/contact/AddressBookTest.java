/*
 * Two tests cover the contact screen. The first checks the order of its rows and the jump made by
 * the letter index; the second checks search, the person's card and the chat it opens.
 * touchLetter() turns a letter into a tap on the index, and selected() reads the position the
 * inner list jumped to.
 */
package com.dorsario.ydzw.contact;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.contact.ContactActivity;
import com.dorsario.ydzw.app.activity.contact.UserInfoActivity;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.view.ItemView;
import com.dorsario.ydzw.app.view.contact.SearchListView;
import com.dorsario.ydzw.app.view.contact.contact.ListView;
import com.dorsario.ydzw.external.easemob.activity.ChatActivity;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.LetterListView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/** J1-J5: the address book, its A-Z index, the search and a person's card. */
public class AddressBookTest extends ContactFlow {

    @Test
    public void listsAdminsFirstThenAToZAndJumpsByLetter() throws Exception {
        company("通讯公司");
        member("李四");
        Map<String, Object> wang = member("王五");
        member("陈七");
        // Role 2 puts 王五 under the admin header with the creator.
        api("com/role", boss, "companyId", cid, "userId", id(wang), "roleId", "2");

        ContactActivity contacts = contacts(boss);
        ListView list = loaded(contacts);
        assertEquals("通讯录(4人)", title(view(contacts, R.id.contact_widget_titlebar)));
        // Positions: 0-2 pinned rows, 3 the admin header, 4 张三, 5 王五, 6 [C], 7 陈七, 8 [L], 9 李四.
        assertEquals("+ + + [企业建设者、管理员] 张三 王五 [C] 陈七 [L] 李四", rows(list.getDataSource()));

        // a letter with people jumps to its header; one without goes on to the next that has
        touchLetter(view(contacts, R.id.common_alphalistview), "L");
        // "L" has people, so the list jumps to its header at 8. "B" has none, so it goes on to C's
        // header at 6.
        assertEquals(8, selected(list));
        touchLetter(view(contacts, R.id.common_alphalistview), "B");
        assertEquals(6, selected(list));
    }

    @Test
    public void searchFindsByNameAndOpensTheCardToChat() throws Exception {
        company("搜索公司");
        Map<String, Object> li = member("李四");
        member("李小龙");
        member("王五");

        ContactActivity contacts = contacts(boss);
        ListView list = loaded(contacts);
        click(contacts, R.id.action_search_entry);
        type(contacts, R.id.edt_input, "李");
        click(contacts, R.id.btn_search);
        SearchListView found = view(contacts, R.id.list_result);
        // "李" matches both names that contain it, in this order, and not 王五.
        assertEquals(Arrays.asList("李四", "李小龙"), names(found));

        found.getChildAt(0).performClick();
        UserInfoActivity card = next(UserInfoActivity.class);
        // Waits until the card shows 李四's phone number, that is, until his data has loaded.
        waitFor(() -> li.get("phone").equals(((ItemView) view(card, R.id.phoneItem)).getValue()));
        assertEquals("李四", ((TextView) view(card, R.id.nameText)).getText().toString());

        click(card, R.id.chatButton);
        Intent chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(StringUtils.getExternalUserId(id(li)), chat.getStringExtra("userId"));
    }

    static java.util.List<String> names(SearchListView list) {
        java.util.List<String> names = new java.util.ArrayList<String>();
        for (ContactEntity contact : list.getDataSource()) {
            names.add(contact.name);
        }
        return names;
    }

    static void touchLetter(LetterListView index, String letter) {
        // Taps the middle of the letter's band. For example, with 20 keys on a 400-pixel index,
        // the key at position 3 gets y = 3.5 * 400 / 20 = 70. A letter not among the keys gets
        // index -1 and a y above the view.
        int i = Arrays.asList(StringUtils.getContactGroupKeys()).indexOf(letter);
        float y = (i + 0.5f) * index.getHeight() / StringUtils.getContactGroupKeys().length;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same spot and time make a tap; the idle after them lets the list
        // jump.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        idle(100);
    }

    static int selected(ListView list) {
        // The position selected in the first android ListView inside the custom list.
        return all(list, android.widget.ListView.class).get(0).getSelectedItemPosition();
    }
}
