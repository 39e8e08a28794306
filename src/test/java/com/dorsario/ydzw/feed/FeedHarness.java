package com.dorsario.ydzw.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.bralaren.framework.widget.adapterview.MListView;
import com.dorsario.ydzw.Harness;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.dorsario.ydzw.app.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Two colleagues on the server, login through the login screen, and text lookups in screens. */
abstract class FeedHarness extends Harness {
    Map<String, Object> a, b;
    String companyId;

    /** 甲 creates a company; 乙 applies and is accepted. */
    void colleagues() throws Exception {
        a = newUser("甲", null);
        companyId = (String) data(api("com/save", a, "name", "演示公司")).get("id");
        b = newUser("乙", null);
        assertEquals("200", api("com/apply", b, "companyId", companyId, "content", "").get("code"));
        assertEquals("200", api("com/accept", a, "companyId", companyId, "userId", id(b), "status", "2").get("code"));
    }

    static String id(Map<String, Object> user) {
        return (String) data(user).get("id");
    }

    static MainActivity login(Map<String, Object> user) throws Exception {
        LoginActivity login = (LoginActivity) start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.input_phone, (String) user.get("phone"));
        type(login, R.id.input_pwd, (String) user.get("pwd"));
        click(login, R.id.login_button);
        return next(MainActivity.class);
    }

    /** The server's answer list for a call, as that user. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(String path, Map<String, Object> user, String... keyValues) throws Exception {
        Map<String, Object> answer = api(path, user, keyValues);
        assertEquals("200", answer.get("code"));
        return (List<Map<String, Object>>) answer.get("data");
    }

    /** The shown TextView under root whose text is exactly this, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds this view. */
    static View row(View view) {
        while (!(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits until no list under root is loading: a refresh asked for while one loads is dropped. */
    static void settled(View root) {
        waitFor(() -> !busy(root));
    }

    private static boolean busy(View view) {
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

    static void shows(View root, String text) {
        waitFor(() -> find(root, text) != null);
    }

    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the screen closes, then hands its result to the screen that opened it. */
    static void returns(Activity opener, Activity finished) {
        waitFor(finished::isFinishing);
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle(0);
    }
}
