/*
 * A tab-switching base built on BaseActivity that pairs a ViewPager with an MTabBar. In onFindView
 * both are looked up from resource IDs the subclass supplies. In onApplyData it sizes the view
 * cache, installs SwitchTabPagerAdapter and TabPageChangeListener, selects the starting tab and
 * then links the tab bar. onTabChanged keeps curTabIndex, the pager page and the tab bar in step.
 * After each change, the first touch inside the page area above the tab bar makes the pager hide
 * and reshow once.
 */
package com.bralaren.framework.activity;

import android.view.MotionEvent;
import android.view.View;

import com.bralaren.framework.widget.MTabBar;
import com.bralaren.framework.widget.viewpager.ViewPager;

/**
 * 切换Activity基类<br/>
 * <p>
 * 为子类提供所有基础操作
 * <ul>
 * <li>启动、查找界面元素</li>
 * </ul>
 */
public abstract class BaseSwitchTabActivity extends BaseActivity implements ITabContext {

    protected ViewPager tabContainer;
    protected MTabBar tabBar;
    /**
     * One slot per tab, sized by getTabCount(). It is allocated empty here.
     */
    protected View[] viewList;
    /**
     * Set to -1 during setup so the first onTabChanged always differs and moves the pager.
     */
    protected int curTabIndex;
    /**
     * Each onTabChanged sets this, and the first qualifying touch clears it, so the pager hides
     * and reshows at most once per tab change.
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
                    // The touch must lie between the page's top and its bottom less the tab bar
                    // height. Example: page top at y=100, height 800, tab bar 120; touches from
                    // 100 to 780 qualify.
                    if (ev.getY() <= viewLocation[1] + dispatchView.getHeight() - tabBar.getHeight()
                            && ev.getY() >= viewLocation[1]) {
                        clearTabHostFocus = false;
                        // Hiding and reshowing in the same pass leaves the pager visible in the
                        // end.
                        tabContainer.setVisibility(View.GONE);
                        tabContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // The event is always dispatched normally, whether or not the toggle ran.
        return super.dispatchTouchEvent(ev);
    };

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
        // Returns null when the cache is missing or the index is -1 or out of range.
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
        // Must run before initializeViewPager so the cache exists when pages are created.
        viewList = new View[getTabCount()];
    }

    /**
     * 初始化TabHost
     */
    @SuppressWarnings("deprecation")
    protected void initializeViewPager() {
        tabContainer.setAdapter(new SwitchTabPagerAdapter(this));
        tabContainer.setOnPageChangeListener(new TabPageChangeListener(this));
        // Without the -1 reset, a starting index of 0 would equal the default field value, and
        // setCurrentItem would be skipped.
        curTabIndex = -1;
        onTabChanged(getInitializeTabIndex());
    }

    /**
     * 获取TabBar的TabCount
     * 
     * @return TabBar的TabCount
     */
    protected abstract int getTabCount();

    /**
     * 获取TabBar的SubView
     * 
     * @param tabIndex
     *            SubView索引值
     * @return tabIndex对应SubView
     */
    protected abstract View getTabView(int tabIndex);

    /**
     * 初始化TabBar
     */
    protected void initializeTabBar() {
        if (tabBar != null) {
            tabBar.setListener(this);
            // The tab bar is tied to the same pager, and this activity receives its tab callbacks.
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
    protected void onBindListener() {
        super.onBindListener();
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
        // Reselecting the current tab leaves the pager alone but still syncs the tab bar and sets
        // the toggle flag again.
        if (curTabIndex != tabIndex) {
            tabContainer.setCurrentItem(tabIndex);
            curTabIndex = tabIndex;
        }
        if (tabBar != null) {
            tabBar.setTabIndex(tabIndex);
        }
        clearTabHostFocus = true;
    }
    
}
