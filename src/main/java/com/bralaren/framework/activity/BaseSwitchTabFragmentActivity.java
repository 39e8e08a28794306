/*
 * A tab-switching base on BaseFragmentActivity where each ViewPager page is a Fragment from a
 * subclass-supplied array. onFindView looks up the pager and MTabBar by resource ID. onApplyData
 * installs SwitchTabFragmentPagerAdapter with the support fragment manager and
 * TabFragmentPageChangeListener, selects the starting tab, then links the tab bar. onTabChanged
 * keeps curTabIndex, the pager and the bar in step. Unlike the other tab bases, it does no touch
 * handling.
 */
package com.bralaren.framework.activity;

import android.view.KeyEvent;

import com.bralaren.framework.fragment.BaseFragmentActivity;
import com.bralaren.framework.fragment.Fragment;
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
public abstract class BaseSwitchTabFragmentActivity extends BaseFragmentActivity implements ITabContext {

    protected ViewPager tabContainer;
    protected MTabBar tabBar;
    /**
     * Filled from getFragmentList() during initializeViewPager; it stays null before that.
     */
    protected Fragment[] fragmentList;
    protected int curTabIndex;

    @Override
    public Fragment getCurrentFragment() {
        // Null for the -1 index set during setup, for any out-of-range index, or when the array is
        // missing.
        return fragmentList != null && curTabIndex >= 0 && curTabIndex < fragmentList.length ? fragmentList[curTabIndex]
                : null;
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
     * 初始化TabHost
     */
    @SuppressWarnings("deprecation")
    protected void initializeViewPager() {
        // Loaded before the adapter and the first onTabChanged, so getCurrentFragment has data
        // once a tab is selected.
        fragmentList = getFragmentList();
        tabContainer.setAdapter(new SwitchTabFragmentPagerAdapter(this, getSupportFragmentManager()));
        tabContainer.setOnPageChangeListener(new TabFragmentPageChangeListener(this));
        // -1 forces the first onTabChanged to position the pager, even for tab 0.
        curTabIndex = -1;
        onTabChanged(getInitializeTabIndex());
    }

    /**
     * 获取TabBar的FragmentList
     * 
     * @return TabBar的FragmentList
     */
    protected abstract Fragment[] getFragmentList();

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
        // Reselecting the current tab only syncs the tab bar; fragment stacks are left alone here.
        if (curTabIndex != tabIndex) {
            tabContainer.setCurrentItem(tabIndex);
            curTabIndex = tabIndex;
        }
        if (tabBar != null) {
            tabBar.setTabIndex(tabIndex);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling passes straight through to BaseFragmentActivity without change.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

}
