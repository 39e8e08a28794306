/*
 * Shows one of several tab content views inside a container, creating each view only when its tab
 * is first selected and keeping it for reuse. After the root's views are found and the tab bar's
 * listener is set, onApplyData sizes the view cache from getTabCount and selects the initial tab.
 * The tab bar calls onTabChanged, which passes through showView: it shows the chosen view, hides
 * the others and records the current index.
 */
package com.bralaren.framework.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.bralaren.framework.activity.ITabContext;
import com.bralaren.framework.manager.WindowManager;
import com.bralaren.framework.utils.OSUtils;
import com.bralaren.framework.widget.MTabBar;

public abstract class BaseClickedTabFragment extends BaseFragment implements ITabContext {

    protected ViewGroup tabContainer;

    protected MTabBar tabBar;

    protected int curTabIndex;

    protected View[] viewList;

    protected abstract int getTabContainerResID();//返回tab容器的resID

    protected abstract View getTabView(int index);//返回tab内容的视图

    protected abstract int getTabBarResID();

    protected abstract int getTabCount(); //返回tab内容的总数

    protected int getInitializeTabIndex() {
        return 0;
    } // 默认显示tab的下标

    @Override
    protected void onFindView(View root) {
        super.onFindView(root);
        tabContainer = (ViewGroup) root.findViewById(getTabContainerResID());
        tabBar = (MTabBar) root.findViewById(getTabBarResID());
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        if(tabBar!=null){
            tabBar.setListener(this);
        }
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        viewList = new View[getTabCount()];
        // -1 means no tab is shown yet, so the first onTabChanged call passes the inequality check
        // even for index 0.
        curTabIndex = -1;
        onTabChanged(getInitializeTabIndex());
    }

    @Override
    public void onTabChanged(int tabIndex) {
        // Only the upper bound is checked. The tab bar is still given the index when the view does
        // not change.
        if (curTabIndex != tabIndex && tabIndex < getTabCount()) {
            if (viewList[tabIndex] == null) {
                showView(tabIndex, getTabView(tabIndex));
            } else {
                showView(tabIndex, viewList[tabIndex]);
            }
        }
        if(tabBar!=null){
            tabBar.setTabIndex(tabIndex);
        }
    }

    protected int getCurrentTabIndex(){
        return curTabIndex;
    }

    protected View getCurrentView() {
        return viewList[curTabIndex];
    }


    protected void showView(int tabIndex, View view) {
        //显示选中的视图，隐藏其他视图
        for (int i = 0; i < viewList.length; i++) {
            if (viewList[i] != null) {
                if (i == tabIndex) {
                    showView(viewList[i]);
                } else {
                    hideView(viewList[i]);
                }
            }

        }
        // A new view is added and cached only here, after the hide loop, so it starts out visible.
        if (viewList[tabIndex] == null) {
            tabContainer.addView(view);
            viewList[tabIndex] = view;
        }
        curTabIndex = tabIndex;
    }

    protected void showView(View view) {
        // From Honeycomb on, views stay visible and are moved off-screen by one screen width
        // instead.
        if (OSUtils.hasHoneycomb()) {
            view.setTranslationX(0);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void hideView(View view) {
        if (OSUtils.hasHoneycomb()) {
            view.setTranslationX(WindowManager.get().getScreenWidth());
        } else {
            view.setVisibility(View.GONE);
        }
    }
   
}
