/*
 * Covers the ways of inviting colleagues from the invite screen opened by the contacts title bar:
 * share, SMS to a typed number, the phone book and the QR code. Results are read from the latest
 * toast, the started intent and the shown views. For the phone book, a PhoneBook provider is
 * registered under the contacts authority with rows the test sets, so the screen reads fixed
 * entries.
 */
package com.dorsario.ydzw.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.contact.InviteActivity;
import com.dorsario.ydzw.app.view.contact.phonebook.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** J22-J25: inviting colleagues by share, by SMS, from the phone book and by QR code. */
public class InviteTest extends ContactFlow {

    @Test
    public void sharesTextsOneNumberAndShowsTheQrCode() throws Exception {
        company("邀请公司");
        InviteActivity invite = invite();

        click(invite, R.id.action_share_wechat);
        idle(100);
        assertEquals("分享至微信好友失败", ShadowToast.getTextOfLatestToast()); // no WeChat client here

        click(invite, R.id.action_search_entry);
        type(invite, R.id.edit_query, "12345");
        // A five-digit entry shows no result, while a full eleven-digit number does.
        assertEquals(View.GONE, view(invite, R.id.searchResult).getVisibility());
        type(invite, R.id.edit_query, "13912345678");
        assertEquals(View.VISIBLE, view(invite, R.id.searchResult).getVisibility());
        click(invite, R.id.action_sms_send);
        Intent sms = started();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13912345678", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("邀请公司"));

        // Back leaves the search before the QR code is opened.
        invite.onBackPressed();
        click(invite, R.id.action_qrcode);
        assertTrue(((ImageView) view(invite, R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((TextView) view(invite, R.id.companyName)).getText().toString().contains("邀请公司"));
    }

    @Test
    public void phoneBookShowsWhoHasJoinedAndInvitesTheOthers() throws Exception {
        company("通讯录公司");
        Map<String, Object> li = member("李四");
        Map<String, Object> elsewhere = newUser("王五", "别的公司");
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(PhoneBook.class).create(info);
        // The regex puts a space after each run of three then four digits, so 13912345678 becomes
        // "139 1234 5678"; the third number uses dashes. The SMS at the end goes to 13900001111,
        // so the dashes are stripped.
        PhoneBook.rows = new String[][] { { "李四", (String) li.get("phone") }, { "老王", ((String) elsewhere.get("phone")).replaceAll("(\\d{3})(\\d{4})", "$1 $2 ") },
                { "小明", "139-0000-1111" } };

        InviteActivity invite = invite();
        click(invite, R.id.action_mobile_phone_book);
        ListView list = view(invite, R.id.common_listview);
        // Three entries give five rows, because the expected text below has two heading rows, [L]
        // and [X], among them.
        waitFor(() -> list.getDataSource() != null && list.getDataSource().size() == 5);
        assertEquals("[L] 老王 李四 [X] 小明", rows(list.getDataSource()));
        // joined, registered elsewhere, not registered
        assertEquals(View.VISIBLE, row(list, named(list.getDataSource(), "李四")).findViewById(R.id.invite_status).getVisibility());
        assertEquals(View.GONE, row(list, named(list.getDataSource(), "李四")).findViewById(R.id.common_action_button).getVisibility());
        assertEquals(View.VISIBLE, row(list, named(list.getDataSource(), "老王")).findViewById(R.id.common_action_button).getVisibility());
        row(list, named(list.getDataSource(), "小明")).findViewById(R.id.common_action_button).performClick();
        assertEquals("smsto:13900001111", started().getDataString());
    }

    InviteActivity invite() throws Exception {
        click(contacts(boss), R.id.imgRight);
        return next(InviteActivity.class);
    }

    /** The device's contacts: name and number of each entry. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Set by the test before the provider is queried; it is static so the instance Robolectric
         * builds sees it.
         */
        static String[][] rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns come from the caller's projection and each row is added as given, so every
            // row needs one value per projected column; selection, args and sort are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
