package com.dorsario.ydzw.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsario.ydzw.Harness;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.view.ItemView;

import org.robolectric.shadows.ShadowLog;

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
        // The fragment added last is the last child, and it is drawn on top.
        return container.getChildAt(container.getChildCount() - 1);
    }

    static void typeTop(Activity activity, int id, String text) {
        ((TextView) top(activity).findViewById(id)).setText(text);
    }

    static void clickTop(Activity activity, int id) {
        top(activity).findViewById(id).performClick();
        // Runs the work the click posted, so toasts and fragment changes are visible to the next
        // step.
        idle(0);
    }

    static String item(Activity activity, int id) {
        return ((ItemView) view(activity, id)).getValue();
    }

    /** The last code the SMS stand-in sent. */
    static String smsCode() {
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("SMSSDK");
        // The greedy pattern strips everything up to the last full-width colon, leaving the code.
        return sms.get(sms.size() - 1).msg.replaceAll(".*：", "");
    }

    /** The user as the server now holds it. */
    static Map<String, Object> self(Map<String, Object> user) throws Exception {
        Map<String, Object> info = api("user/findById", user);
        // Fails at once if the server did not answer 200, rather than later on missing data.
        assertEquals("200", info.get("code"));
        return data(info);
    }
}
