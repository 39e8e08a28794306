package com.dorsario.ydzw.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsario.ydzw.Harness;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.PhotoChooserActivity;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.view.ItemView;

import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** Logs a server user in through the login screen and opens the My tab; reaches the views of stacked fragments. */
abstract class MyHarness extends Harness {
    static MainActivity myTab(Map<String, Object> user) throws Exception {
        MainActivity main = login(user);
        click(main, R.id.my);
        return main;
    }

    /** The view of the fragment on top of a fragment page activity. */
    static View top(Activity activity) {
        ViewGroup container = view(activity, R.id.layout_fragment_page_container);
        return container.getChildAt(container.getChildCount() - 1);
    }

    static void typeTop(Activity activity, int id, String text) {
        ((TextView) top(activity).findViewById(id)).setText(text);
    }

    static void clickTop(Activity activity, int id) {
        top(activity).findViewById(id).performClick();
        idle(0);
    }

    static String item(Activity activity, int id) {
        return ((ItemView) view(activity, id)).getValue();
    }

    static final int PHOTO_COLOR = 0xFF2060A0;

    /** Answers the photo chooser the screen opened, as the chooser does: result 1 and the Uri of a one-pixel picture. */
    static void choosePhoto(Activity activity) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoChooserActivity.class.getName(), chooser.getComponent().getClassName());
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(new int[] { PHOTO_COLOR }, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(chooser, 1, new Intent().putExtra("data", Uri.fromFile(photo)));
    }

    /** The last code the SMS stand-in sent. */
    static String smsCode() {
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("SMSSDK");
        return sms.get(sms.size() - 1).msg.replaceAll(".*：", "");
    }

    /** The user as the server now holds it. */
    static Map<String, Object> self(Map<String, Object> user) throws Exception {
        Map<String, Object> info = api("user/findById", user);
        assertEquals("200", info.get("code"));
        return data(info);
    }
}
