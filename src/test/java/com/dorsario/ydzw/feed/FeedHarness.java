package com.dorsario.ydzw.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bralaren.framework.widget.adapterview.MListView;
import com.dorsario.ydzw.Harness;

import java.util.List;
import java.util.Map;

/** Two colleagues on the server, and the screens' lists settling and results returning. */
abstract class FeedHarness extends Harness {
    /**
     * a creates the company, b joins it. colleagues() sets both.
     */
    Map<String, Object> a, b;
    String companyId;

    /** 甲 creates a company; 乙 applies and is accepted. */
    void colleagues() throws Exception {
        a = newUser("甲", null);
        companyId = (String) data(api("com/save", a, "name", "演示公司")).get("id");
        b = newUser("乙", null);
        // "200" is the server's success code. Failing here stops a test before any screen is
        // opened.
        assertEquals("200", api("com/apply", b, "companyId", companyId, "content", "").get("code"));
        assertEquals("200", api("com/accept", a, "companyId", companyId, "userId", id(b), "status", "2").get("code"));
    }

    /** The server's answer list for a call, as that user. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(String path, Map<String, Object> user, String... keyValues) throws Exception {
        Map<String, Object> answer = api(path, user, keyValues);
        assertEquals("200", answer.get("code"));
        // The cast is unchecked, so a differently shaped answer only fails where it is used.
        return (List<Map<String, Object>>) answer.get("data");
    }

    /** Waits until no list under root is loading: a refresh asked for while one loads is dropped. */
    static void settled(View root) {
        waitFor(() -> !busy(root));
    }

    private static boolean busy(View view) {
        // Any list in the tree that is still loading counts, however deep it sits.
        if (view instanceof MListView && ((MListView<?>) view).getIsBusy()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (busy(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the screen closes, then hands its result to the screen that opened it. */
    static void returns(Activity opener, Activity finished) {
        waitFor(finished::isFinishing);
        // Robolectric does not deliver results itself. The opener finds its request by the intent
        // the finished screen was started with.
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Run what the opener queued while handling the result.
        idle(0);
    }
}
