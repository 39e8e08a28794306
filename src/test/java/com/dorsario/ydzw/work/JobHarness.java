package com.dorsario.ydzw.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorsario.ydzw.Harness;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.Preference;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.dorsario.ydzw.app.activity.MainActivity;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The Work tab's screens: a company of three on the server, a member logged in through the app. */
abstract class JobHarness extends Harness {
    /** A (creator), B and C (members, C alone in a department) of one company; [3] holds the ids. */
    @SuppressWarnings("unchecked")
    static Map<String, Object>[] company() throws Exception {
        // No company yet; A creates the company below and takes the others in.
        Map<String, Object> a = newUser("王主管", null), b = newUser("李员工", null), c = newUser("赵员工", null);
        String cid = (String) data(api("com/save", a, "name", "演示公司")).get("id");
        for (Map<String, Object> m : new Map[] { b, c }) {
            api("com/apply", m, "companyId", cid, "content", "加入");
            // Each member applies and A accepts; a refused accept fails here and not later in the
            // test.
            assertEquals("200", api("com/accept", a, "companyId", cid, "userId", id(m), "status", "2").get("code"));
        }
        // Only C is put into the new department; B stays outside it.
        String dept = (String) data(api("depart/save", a, "companyId", cid, "type", "0", "name", "销售部")).get("departmentId");
        assertEquals("200", api("depart/allot", a, "userId", id(c), "departmentId", dept).get("code"));
        // The company and department ids ride along as the fourth element.
        return new Map[] { a, b, c, Map.of("company", cid, "dept", dept) };
    }

    /** Logs the user in from the launcher and opens the Work tab. */
    static MainActivity workTab(Map<String, Object> user) throws Exception {
        // Guide marked as seen so launch leads to the login screen.
        Preference.setUseGuid(true);
        launch();
        idle(3000);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.input_phone, (String) user.get("phone"));
        type(login, R.id.input_pwd, (String) user.get("pwd"));
        click(login, R.id.login_button);
        MainActivity main = next(MainActivity.class);
        // The tab with id chat is the one whose page holds the work widgets.
        click(main, R.id.chat);
        return main;
    }

    /** Hands a finished screen's result back to the screen that started it for one. */
    static void returnTo(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        // Results are not delivered by themselves here; the callee's result code and intent are
        // passed to the caller by hand.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle(100);
    }

    /** Answers the picker (another area's screen) the caller just opened; returns its request. */
    static Intent answer(Activity caller, Class<?> picker, int resultCode, Intent data) {
        // The picker itself is never run; its start request is taken and checked to be the
        // expected screen.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(picker.getName(), request.getComponent().getClassName());
        shadowOf(caller).receiveResult(request, resultCode, data);
        idle(100);
        return request;
    }

    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle(100);
    }

    /** The views of the given class under root, once there are at least n. */
    static <V extends View> List<V> rows(View root, Class<V> cls, int n) {
        List<V> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            collect(root, cls, found);
            return found.size() >= n;
        });
        return found;
    }

    private static <V extends View> void collect(View v, Class<V> cls, List<V> out) {
        // Hidden views are left out, but their children are still walked.
        if (cls.isInstance(v) && v.isShown()) {
            out.add(cls.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), cls, out);
            }
        }
    }

    /** The shared popup menus keep the first test's Application otherwise. */
    @After
    public void resetMenus() throws Exception {
        // Each menu keeps a static instance; clearing it makes the next test build a fresh one.
        for (Class<?> menu : new Class<?>[] { com.dorsario.ydzw.app.view.announce.AddMenu.class,
                com.dorsario.ydzw.app.view.announce.AnnouceMenu.class, com.dorsario.ydzw.app.view.workreport.AddMenu.class }) {
            java.lang.reflect.Field f = menu.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
