/*
 * Robolectric tests for the framework's tab activities, tab activity groups and loading activity.
 * Every tab test activity builds the same page: a container with id CONTAINER fills the height
 * above a Bar of three text tabs with ids TAB to TAB+2, and the activity reports these ids to its
 * base class. Clicked variants use a FrameLayout as the container and switch variants use a
 * ViewPager. Each group hosts three children, all of them FragmentManagerTest.Host. The tests
 * drive the UI with clicks, touch events and key events, idling the main looper before they check
 * the state.
 */
package com.bralaren.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.sdksandbox.flags.CustomFeatureFlags;
import com.android.sdksandbox.flags.Flags;
import com.bralaren.framework.BaseApplication;
import com.bralaren.framework.BaseConfigure;
import com.bralaren.framework.fragment.FragmentManager;
import com.bralaren.framework.fragment.FragmentManagerTest;
import com.bralaren.framework.widget.MTabBar;
import com.bralaren.framework.widget.viewpager.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseActivityTest.App.class)
public class BaseActivityTest {
    /**
     * Ids set by hand on the views built below; TAB, TAB+1 and TAB+2 belong to the three tabs.
     */
    static final int CONTAINER = 101, BAR = 102, TAB = 110;

    public static class App extends BaseApplication {
        @Override
        public BaseConfigure getBaseConfigure() {
            return null;
        }
    }

    /**
     * A three-tab bar that marks its focused tab as selected, so the tests can find the active tab
     * through isSelected.
     */
    static class Bar extends MTabBar {
        Bar(Context context) {
            super(context);
            setId(BAR);
        }

        @Override
        protected void seContentView() {
            // Adds three TextViews whose ids match, in order, the array returned by
            // getChildViewResIDs.
            for (int i = 0; i < 3; i++) {
                View tab = new TextView(getContext());
                tab.setId(TAB + i);
                addView(tab);
            }
        }

        @Override
        protected int[] getChildViewResIDs() {
            // Index i of this array is tab i, so TAB+2 is the tab with index 2 in the asserts.
            return new int[] { TAB, TAB + 1, TAB + 2 };
        }

        @Override
        protected void focusChildView(int index, View v) {
            v.setSelected(true);
        }

        @Override
        protected void unfocusChildView(int index, View v) {
            v.setSelected(false);
        }
    }

    static View page(Context context, View container) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        container.setId(CONTAINER);
        // Width -1 is MATCH_PARENT; a height of 0 with weight 1 lets the container take all the
        // height that the bar leaves.
        root.addView(container, new LinearLayout.LayoutParams(-1, 0, 1));
        // The bar spans the full width, is 60 px tall and sits below the container.
        root.addView(new Bar(context), -1, 60);
        return root;
    }

    public static class ClickedTabs extends BaseClickedTabActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(page(this, new FrameLayout(this)));
        }

        @Override
        protected int getTabBarResID() {
            return BAR;
        }

        @Override
        protected int getTabContainerResID() {
            return CONTAINER;
        }

        @Override
        protected int getTabCount() {
            return 3;
        }

        /**
         * Each tab gets a fresh empty TextView; the tests check only the placement and number of
         * these views, never their content.
         */
        @Override
        protected View getTabView(int index) {
            return new TextView(this);
        }
    }

    public static class SwitchTabs extends BaseSwitchTabActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(page(this, new ViewPager(this)));
        }

        @Override
        protected int getTabBarResID() {
            return BAR;
        }

        @Override
        protected int getTabContainerResID() {
            return CONTAINER;
        }

        @Override
        protected int getTabCount() {
            return 3;
        }

        @Override
        protected View getTabView(int index) {
            return new TextView(this);
        }
    }

    /**
     * Three children that all launch the same Host class; the test tells them apart by index,
     * fetching child "1" after a click on TAB+1.
     */
    static Intent[] children(Context context) {
        Intent child = new Intent(context, FragmentManagerTest.Host.class);
        // The same Intent object is used for all three tabs.
        return new Intent[] { child, child, child };
    }

    public static class ClickedGroup extends BaseClickedTabActivityGroup {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(page(this, new FrameLayout(this)));
        }

        @Override
        protected int getTabBarResID() {
            return BAR;
        }

        @Override
        protected int getTabContainerResID() {
            return CONTAINER;
        }

        @Override
        protected Intent[] getTabIntentList() {
            return children(this);
        }
    }

    public static class SwitchGroup extends BaseSwitchTabActivityGroup {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(page(this, new ViewPager(this)));
        }

        @Override
        protected int getTabBarResID() {
            return BAR;
        }

        @Override
        protected int getTabContainerResID() {
            return CONTAINER;
        }

        @Override
        protected Intent[] getTabIntentList() {
            return children(this);
        }
    }

    public static class Loading extends LoadingActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
        }

        @Override
        protected View getLoadingView() {
            // Plain empty views are enough, because the test checks only their visibility and
            // clicks the error view.
            return new View(this);
        }

        @Override
        protected View getErrorView() {
            return new View(this);
        }
    }

    @Test
    public void clickedTabShowsTheClickedTabsView() {
        // setupActivity runs create, start and resume, so the page and the base class's tab state
        // are ready.
        ClickedTabs activity = Robolectric.setupActivity(ClickedTabs.class);
        activity.findViewById(TAB + 2).performClick();

        assertEquals(2, activity.getCurrentTabIndex());
        // Two children: the view first shown at start plus tab 2's view, added by the click.
        assertEquals(2, activity.tabContainer.getChildCount());
        assertEquals(0f, activity.viewList[2].getTranslationX(), 0f);
        // The tab that was left behind is moved off to the right, not removed.
        assertTrue(activity.viewList[0].getTranslationX() > 0);
        assertTrue(activity.findViewById(TAB + 2).isSelected());
    }

    @Test
    public void switchTabChangesPageBySwipeAndByClick() {
        SwitchTabs activity = Robolectric.setupActivity(SwitchTabs.class);
        // For the switch variant the container is the ViewPager from the page.
        ViewPager pager = activity.tabContainer;
        long t = SystemClock.uptimeMillis();
        // The touches go to mid-height of the pager, so they land on the pager and not on the bar
        // below it.
        int y = pager.getHeight() / 2;
        // A leftward drag from x 250 to x 50 in 50 px steps, 10 ms apart, swipes forward to page
        // 1.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, y, 0));
        for (int i = 1; i <= 4; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 250 - 50 * i, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, y, 0));

        assertEquals(1, pager.getCurrentItem());
        // The swipe must move the tab index and the bar's selection as well, not only the pager.
        assertEquals(1, activity.getCurrentTabIndex());
        assertTrue(activity.findViewById(TAB + 1).isSelected());

        activity.findViewById(TAB + 2).performClick();
        // The reverse direction: a tab click must turn the pager to page 2.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, activity.getCurrentTabIndex());
    }

    /**
     * Pushes one Page onto the child's back stack and idles the looper, so the commit has run
     * before the next step.
     */
    static void pushFragment(FragmentManager fm) {
        fm.beginTransaction().add(android.R.id.content, new FragmentManagerTest.Page(), null).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabGroupsPassRetapAndBackToTheShownChild() {
        // Off, as before Android 15: else launching a child asks Robolectric's missing system context.
        Object flags = ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS");
        // A flag set whose every lookup answers false.
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", new CustomFeatureFlags((name, flag) -> false));
        try {
            Context app = RuntimeEnvironment.getApplication();
            // Registers Host with the package manager so that the group can start it as a child
            // activity.
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, FragmentManagerTest.Host.class));
            // Both group kinds run the same steps and must give the same results.
            for (Class<? extends BaseActivityGroup> type : Arrays.asList(ClickedGroup.class, SwitchGroup.class)) {
                BaseActivityGroup group = Robolectric.setupActivity(type);
                group.findViewById(TAB + 1).performClick();
                // Child "1" is the one just shown by the click on TAB+1.
                FragmentManager fm = ((FragmentManagerTest.Host) group.getLocalActivityManager().getActivity("1")).getSupportFragmentManager();

                pushFragment(fm);
                // Tapping the tab that is already shown must pop the shown child's back stack to
                // empty.
                group.findViewById(TAB + 1).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(0, fm.getBackStackEntryCount());

                pushFragment(fm);
                // A full back press, down then up, goes to the shown child first: its fragment is
                // popped and the group stays open.
                group.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                group.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(0, fm.getBackStackEntryCount());
                assertFalse(group.isFinishing());
            }
        } finally {
            // Restored in finally, so later tests see the original flags even when an assert
            // fails.
            ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
        }
    }

    @Test
    public void loadingActivityLoadsOnResumeAndRetriesAfterError() {
        Loading activity = Robolectric.setupActivity(Loading.class);
        // Right after resume the activity is loading: the loading view shows and the content is
        // hidden.
        assertEquals(LoadingActivity.LOADING, activity.getStatus());
        assertEquals(View.VISIBLE, activity.LoadingView.getVisibility());
        assertEquals(View.GONE, activity.ContentView.getVisibility());

        activity.gotoSuccessful();
        assertEquals(LoadingActivity.SUCCESSFUL, activity.getStatus());
        assertEquals(View.VISIBLE, activity.ContentView.getVisibility());

        // An error shows the error view; clicking that view below is the retry.
        activity.gotoError();
        assertEquals(View.VISIBLE, activity.ErrorView.getVisibility());
        activity.ErrorView.performClick();
        // The retry returns to LOADING, hiding the error view and showing the loading view again.
        assertEquals(LoadingActivity.LOADING, activity.getStatus());
        assertEquals(View.GONE, activity.ErrorView.getVisibility());
        assertEquals(View.VISIBLE, activity.LoadingView.getVisibility());
    }
}
