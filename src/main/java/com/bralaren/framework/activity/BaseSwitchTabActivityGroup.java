/*
 * A tab-switching base on BaseActivityGroup in which each ViewPager page hosts a child Activity
 * launched from an Intent the subclass supplies. onFindView looks up the pager and MTabBar.
 * onApplyData loads the Intents, sizes the view cache to match, installs
 * SwitchTabGroupPagerAdapter and TabGroupPageChangeListener, selects the starting tab and links
 * the tab bar. Tapping the tab that is already current can clear the fragment back stack of that
 * tab's child activity. As in the plain tab activity, the first touch above the tab bar after a
 * change makes the pager hide and reshow once.
 */
package com.bralaren.framework.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.bralaren.framework.fragment.BaseFragmentActivity;
import com.bralaren.framework.widget.MTabBar;
import com.bralaren.framework.widget.viewpager.ViewPager;

/**
 * 切换ActivityGroup基类<br/>
 * <p>
 * 为子类提供所有基础操作
 * <ul>
 * <li>启动、查找界面元素</li>
 * </ul>
 */
public abstract class BaseSwitchTabActivityGroup extends BaseActivityGroup implements ITabContext {

    protected ViewPager tabContainer;
    protected MTabBar tabBar;
    protected View[] viewList;
    /**
     * One launch Intent per tab. Its length sets the tab count.
     */
    protected Intent[] intentList;
    /**
     * The child activity for a page is looked up under this index in string form, for example tab
     * 2 under "2".
     */
    protected int curTabIndex;
    /**
     * Armed by onTabChanged and cleared by the first touch that qualifies.
     */
    protected boolean clearTabHostFocus;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (tabBar != null && tabContainer != null) {
            if (tabContainer.getChildCount() > 0 && clearTabHostFocus) {
                View dispatchView = tabContainer.getChildAt(0);
                if (dispatchView != null) {
                    int[] viewLocation = new int[2];
                    dispatchView.getLocationOnScreen(viewLocation);
                    // Qualifying range: from the page top to the page bottom less the tab bar
                    // height. With top 0, height 1000 and bar 100, touches from 0 to 900 count.
                    if (ev.getY() <= viewLocation[1] + dispatchView.getHeight() - tabBar.getHeight()
                            && ev.getY() >= viewLocation[1]) {
                        clearTabHostFocus = false;
                        // The pager ends visible; the toggle happens once per tab change.
                        tabContainer.setVisibility(View.GONE);
                        tabContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Normal dispatch always follows.
        return super.dispatchTouchEvent(ev);
    };

    /**
     * 获取当前Activity
     * 
     * @return 当前Activity
     */
    @Override
    public Activity getCurrentActivity() {
        // The current page's Activity, started under its index; null before any page is started.
        return getLocalActivityManager().getActivity(String.valueOf(curTabIndex));
    }

    /**
     * 获取当前TabIndex
     * 
     * @return 当前TabIndex
     */
    protected int getCurrentTabIndex() {
        return curTabIndex;
    }

    /**
     * 获取当前SubView
     * 
     * @return 当前SubView
     */
    protected View getCurrentView() {
        // Null for -1, an out-of-range index or an unallocated cache.
        return viewList != null && curTabIndex >= 0 && curTabIndex < viewList.length ? viewList[curTabIndex] : null;
    }

    /**
     * 获取切换TabHost资源ID
     * 
     * @return 切换TabHost资源ID
     */
    protected abstract int getTabContainerResID();

    /**
     * 获取切换TabBar资源ID
     * 
     * @return 切换TabBar资源ID
     */
    protected abstract int getTabBarResID();

    /**
     * 获取要初始化的TabIndex
     * 
     * @return 要初始化的TabIndex
     */
    protected int getInitializeTabIndex() {
        return 0;
    }

    /**
     * 初始化Intent
     */
    protected void initializeIntent() {
        intentList = getTabIntentList();
        // getTabIntentList must not return null, because its length sizes viewList.
        viewList = new View[intentList.length];
    }

    /**
     * 初始化TabHost
     */
    @SuppressWarnings("deprecation")
    protected void initializeViewPager() {
        tabContainer.setAdapter(new SwitchTabGroupPagerAdapter(this));
        tabContainer.setOnPageChangeListener(new TabGroupPageChangeListener(this));
        // -1 makes the starting index always count as a change, so the pager is positioned even
        // for tab 0.
        curTabIndex = -1;
        onTabChanged(getInitializeTabIndex());
    }

    /**
     * 获取TabBar的Intent数组
     * 
     * @return TabBar的Intent数组
     */
    protected abstract Intent[] getTabIntentList();

    /**
     * 初始化TabBar
     */
    protected void initializeTabBar() {
        if (tabBar != null) {
            tabBar.setListener(this);
            tabBar.setViewPager(tabContainer);
        }
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        // 初始化Intent
        initializeIntent();
        // 初始化TabHost
        initializeViewPager();
        // 初始化TabBar
        initializeTabBar();
    }

    @Override
    protected void onFindView() {
        super.onFindView();
        // 设置TabHost
        tabContainer = (ViewPager) findViewById(getTabContainerResID());
        // 设置TabBar
        tabBar = (MTabBar) findViewById(getTabBarResID());
    }

    @Override
    public void onTabChanged(int tabIndex) {
        if (curTabIndex != tabIndex) {
            // The index changes only here; the pager moves before curTabIndex updates.
            tabContainer.setCurrentItem(tabIndex);
            curTabIndex = tabIndex;
        } else {
            // Same tab selected again: if the subclass allows it, the current child's fragment
            // back stack is cleared.
            if (popupAllFragmentOnTabClicked()) {
                popupAllFragment();
            }
        }
        if (tabBar != null) {
            tabBar.setTabIndex(tabIndex);
        }
        clearTabHostFocus = true;
    }

    /**
     * 是否在再次点击当前Tab时弹出所有Fragment栈
     * 
     * @return true时弹出所有Fragment栈，false不做任何操作
     */
    protected boolean popupAllFragmentOnTabClicked() {
        // Enabled by default. Override it and return false to keep fragment stacks when a tab is
        // reselected.
        return true;
    }

    /**
     * 弹出所有Fragment栈
     */
    protected void popupAllFragment() {
        // The lookup uses curTabIndex. A null result or any activity that is not a
        // BaseFragmentActivity is ignored.
        Activity activity = getCurrentActivity();
        if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).popAllBackStack();
        }
    }

}
