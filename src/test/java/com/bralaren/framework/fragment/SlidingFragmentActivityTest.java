/*
 * Robolectric test of SlidingFragmentActivity. Host sets a plain frame as its content and a list
 * item layout behind it. The test toggles the menu open and shut, then opens it with showMenu and
 * closes it with back. It judges whether the menu is open from the content's x position on screen,
 * and an opened listener counts how often the menu opens.
 */
package com.bralaren.framework.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bralaren.framework.BaseApplicationTest;
import com.bralaren.framework.widget.slidemenu.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class SlidingFragmentActivityTest {

    public static class Host extends SlidingFragmentActivity {
        View content;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            content = new FrameLayout(this);
            setContentView(content);
            setBehindContentView(android.R.layout.simple_list_item_1);
        }
    }

    private static int contentLeft(Host host) {
        // Runs a second of main-looper time so that the slide has ended before x is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] location = new int[2];
        host.content.getLocationOnScreen(location);
        return location[0];
    }

    @Test
    public void toggleOpensAndClosesTheMenuAndBackClosesIt() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SlidingMenu menu = host.getSlidingMenu();
        int[] opened = { 0 };
        menu.setOnOpenedListener(() -> opened[0]++);
        // With a behind offset of 60 px, the content keeps a 60 px strip in view while the menu is
        // open, which puts its left edge at a positive x.
        menu.setBehindOffset(60);

        host.toggle();
        assertTrue(contentLeft(host) > 0);
        assertTrue(menu.isMenuShowing());
        assertEquals(1, opened[0]);

        host.toggle();
        assertEquals(0, contentLeft(host));
        assertFalse(menu.isMenuShowing());
        // Closing the menu does not fire the opened listener, so the count stays at 1.
        assertEquals(1, opened[0]);

        host.showMenu();
        assertTrue(contentLeft(host) > 0);
        // While the menu shows, back is consumed and closes the menu instead of leaving the
        // activity.
        assertTrue(host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(0, contentLeft(host));
        assertEquals(2, opened[0]);
    }
}
