/*
 * Robolectric test of the framework's FragmentManager as used by BaseFragmentActivity. Host turns
 * on hiding of back-stack fragments and adds a root Page. The test adds a second Page on the back
 * stack and checks that the root is hidden and the second one is current. It then goes back in
 * three ways: through the activity's back method, through onBackPressed before a commit has run,
 * and through a key press with an empty stack, which finishes the activity.
 */
package com.bralaren.framework.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bralaren.framework.activity.BaseActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseActivityTest.App.class)
public class FragmentManagerTest {
    static final int CONTAINER = 201;

    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new TextView(getActivity());
        }
    }

    public static class Host extends BaseFragmentActivity {
        public Host() {
            // Set in the constructor, so the setting is already in place when onCreate adds the
            // root fragment.
            getSupportFragmentManager().hideFragmentInBackStack(true);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
            // The root is added without addToBackStack, so a back press has nothing to pop for it.
            getSupportFragmentManager().beginTransaction().add(CONTAINER, new Page(), "root").commit();
        }
    }

    @Test
    public void addedBackStackFragmentHidesTheOneBelowUntilBack() throws InterruptedException {
        Host activity = Robolectric.setupActivity(Host.class);
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment root = fm.findFragmentByTag("root");
        Page second = new Page();
        fm.beginTransaction().add(CONTAINER, second, "second").addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup container = (ViewGroup) activity.findViewById(CONTAINER);
        assertSame(container, second.getView().getParent());
        // The fragment below is made GONE, not removed, because of the setting turned on in Host.
        assertEquals(View.GONE, root.getView().getVisibility());
        assertSame(second, activity.getCurrentFragment());

        activity.performBackKeyClicked();
        // Polls up to 100 rounds of 20 ms each, about 2 seconds, for the pop to complete.
        for (int i = 0; i < 100 && fm.getBackStackEntryCount() > 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, fm.getBackStackEntryCount());
        assertNull(fm.findFragmentByTag("second"));
        // The popped fragment's view has been removed, leaving only the root's view in the
        // container.
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, root.getView().getVisibility());
        assertFalse(activity.isFinishing());

        // Back pressed before the commit has run undoes it all the same.
        fm.beginTransaction().add(CONTAINER, new Page(), "third").addToBackStack(null).commit();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fm.findFragmentByTag("third"));
        assertEquals(View.VISIBLE, root.getView().getVisibility());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // With nothing left to pop, the back key finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
