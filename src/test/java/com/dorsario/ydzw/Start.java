/*
 * Builds one user on the server, then walks the app from launch to the main screen by clicking
 * each screen's button and picking up the screen it opens with next(...). Between steps, shot()
 * draws the current window into a numbered PNG. The shots counter is shared state: it numbers the
 * files in the order they are taken, so the steps must run in this order.
 */
package com.dorsario.ydzw;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorsario.ydzw.app.activity.GuideActivity;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.dorsario.ydzw.app.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * Runs the app from its launcher against the replacement backend, as a first-time user who has an
 * account on the server: splash, the guide, login, and the main screen with its tabs and left
 * menu. Prints each screen it reaches and saves its picture under target/start/.
 * Run: mvn test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends Harness {
    /**
     * Incremented before formatting, so the first file is 01-splash.png and the tenth and last is
     * 10-main-leftmenu.png.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        Map<String, Object> user = newUser("张三", "移动掌握演示公司");
        System.out.println("server " + base + ", account " + user.get("phone") + " / " + user.get("pwd"));

        Activity splash = launch();
        shot(splash, "splash");
        // Waits 3000 ms before looking for the guide screen; next() below expects the splash to
        // have opened it by then.
        idle(3000);

        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = view(guide, R.id.guide_activity_viewpager);
        // Pages 0 to 2 are saved as guide-1 to guide-3. Passing false skips the smooth scroll, so
        // each page is already in place when it is drawn.
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            shot(guide, "guide-" + (page + 1));
        }
        click(guide, R.id.guide_activity_start);

        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.input_phone, (String) user.get("phone"));
        type(login, R.id.input_pwd, (String) user.get("pwd"));
        shot(login, "login");
        click(login, R.id.login_button);

        MainActivity main = next(MainActivity.class);
        // Parallel arrays: index i pairs a tab id with its file name, for example R.id.publish
        // with "main-message". Both must keep the same length and order.
        int[] tabs = { R.id.cloud, R.id.publish, R.id.chat, R.id.my };
        String[] names = { "workflow", "message", "job", "my" };
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            idle(500);
            shot(main, "main-" + names[i]);
        }
        // The left menu is opened by calling showMenu() directly rather than by a gesture.
        main.showMenu();
        idle(1000);
        shot(main, "main-leftmenu");
    }

    private void shot(Activity activity, String name) throws Exception {
        // Waits briefly so pending layout and drawing finish before the picture is taken.
        idle(300);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap throws if the width
        // or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the second shot is target/start/02-guide-1.png.
        File file = new File("target/start", String.format("%02d-%s.png", ++shots, name));
        // Creates target/start on the first shot; later calls find it already there.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + shots + ": " + activity.getClass().getSimpleName() + " (" + name + ") -> " + file);
    }
}
