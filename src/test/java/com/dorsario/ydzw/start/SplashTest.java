/*
 * Each test sets up what a restarted app would hold and calls launch(). It lets the clock run with
 * idle() so the start screen can move on, then checks which screen came next and the stored guide
 * flag.
 */
package com.dorsario.ydzw.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.Preference;
import com.dorsario.ydzw.app.activity.GuideActivity;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.utils.StringUtils;

import org.junit.Test;

import java.util.Map;

/** Launch: auto-login with the stored account, or the first-run guide before the login screen. */
public class SplashTest extends StartFlow {

    @Test
    public void storedAccountLogsInAtLaunch() throws Exception {
        storedLogin(newUser("张三", "华夏科技"));
        launch();
        idle(2000);
        next(MainActivity.class);
    }

    @Test
    public void refusedStoredPasswordGoesToLogin() throws Exception {
        Map<String, Object> user = newUser("张三", "华夏科技");
        storedLogin(user);
        // Changing the password on the backend makes the stored one fail at launch.
        api("user/retrieve", null, "phone", (String) user.get("phone"), "password", StringUtils.MD5("654321"));
        // With the guide already marked as seen, the refused login leads straight to the login
        // screen.
        Preference.setUseGuid(true);
        launch();
        idle(2000);
        next(LoginActivity.class);
    }

    @Test
    public void guideSwipedToItsEndOpensLogin() throws Exception {
        // With nothing stored, the first launch shows the guide.
        launch();
        idle(3000);
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = view(guide, R.id.guide_activity_viewpager);
        // Jumps to the last of the guide's pages, index 2, without animation.
        pager.setCurrentItem(2, false);
        // a right-to-left fling across most of the last page
        int width = guide.getWindow().getDecorView().getWidth();
        long t = SystemClock.uptimeMillis();
        // With a 1080-pixel-wide window, the finger goes from x 972 through 540 to 54 at height
        // 300 within 20 ms.
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.9f, 300, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, width * 0.5f, 300, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, width * 0.05f, 300, 0));
        next(LoginActivity.class);
        // Leaving the guide marks it as seen.
        assertTrue(Preference.getUseGuid());
    }

    @Test
    public void guideStartButtonOpensLogin() throws Exception {
        launch();
        idle(3000);
        GuideActivity guide = next(GuideActivity.class);
        assertFalse(Preference.getUseGuid());
        click(guide, R.id.guide_activity_start);
        next(LoginActivity.class);
        assertTrue(Preference.getUseGuid());
    }
}
