/*
 * Tab screen that keeps one fragment per tab in a container and switches between them when the tab
 * bar reports a change. Once the views are found and this activity is set as the tab bar's
 * listener, onApplyData takes the fragment array from the subclass. It then resets the current
 * index to -1 and selects the initial tab, which forces the first showView. showView adds a tab's
 * fragment the first time that tab is chosen, under a tag made from its index, and after that only
 * shows or hides existing fragments. After each tab change, the first touch inside the content
 * area toggles the container's visibility once.
 */
package com.dorsario.ydzw.fragment;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bralaren.framework.activity.ITabContext;
import com.bralaren.framework.fragment.Fragment;
import com.bralaren.framework.fragment.FragmentManager;
import com.bralaren.framework.fragment.FragmentTransaction;
import com.bralaren.framework.widget.MTabBar;

public abstract class ClickedTabFragmentActivity extends
		SlidingFragmentActivity implements ITabContext {

	protected Fragment[] fragmentList;
	protected int curTabIndex;
	protected MTabBar tabBar;
	protected ViewGroup tabContainer;
	/**
	 * Set on every tab change and cleared by the first touch inside the content band above the tab
	 * bar's height.
	 */
	protected boolean clearTabHostFocus;

	@Override
	protected void onFindView() {
		super.onFindView();
		tabContainer = (ViewGroup) findViewById(getTabContainerResID());
		tabBar = (MTabBar) findViewById(getTabBarResID());
	}

	protected abstract int getTabContainerResID();

	protected abstract int getTabBarResID();

	@Override
	protected void onBindListener() {
		super.onBindListener();
		if (tabBar != null) {
			tabBar.setListener(this);
		}
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		fragmentList = getFragmentList();
		// -1 matches no tab, so the first onTabChanged always calls showView, even for index 0.
		curTabIndex = -1;
		onTabChanged(getInitializeTabIndex());
	}

	protected int getInitializeTabIndex() {
		return 0;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (tabBar != null && tabContainer != null
				&& tabContainer.getChildCount() > 0) {
			if (clearTabHostFocus) {
				View curChild = tabContainer.getChildAt(0);
				if (curChild != null) {
					int[] loc = new int[2];
					curChild.getLocationOnScreen(loc);
					// The band runs from the child's top to its bottom minus the tab bar height.
					// For example, with top 100, height 800 and a bar of 60, touches with y from
					// 100 to 840 qualify.
					if (ev.getY() <= loc[1] + curChild.getHeight()
							- tabBar.getHeight()
							&& ev.getY() >= loc[1]) {

						// Visibility is toggled GONE and then VISIBLE once per tab change, and
						// clearing the flag first keeps later touches from repeating it.
						clearTabHostFocus = false;
						tabContainer.setVisibility(View.GONE);
						tabContainer.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Tags depend only on the index, so any fragment found under a given tag is treated as that
	 * tab's fragment.
	 */
	protected String makeFragmentTag(int index) {
		return "ClickedTabFragmentActivity_" + String.valueOf(index);
	}

	/**
	 * Selecting the current tab again skips showView but still updates the tab bar and sets
	 * clearTabHostFocus again.
	 */
	@Override
	public void onTabChanged(int index) {
		// 同一页面只刷新一次
		if (curTabIndex != index) {
			showView(index);
		}

		if (tabBar != null) {
			tabBar.setTabIndex(index);
		}

		clearTabHostFocus = true;
	}

	protected abstract Fragment[] getFragmentList();

	protected int getCurrentTabIndex() {
		return curTabIndex;
	}

	protected void showView(int index) {

		FragmentManager fragmentMgr = getSupportFragmentManager();
		FragmentTransaction ft = fragmentMgr.beginTransaction();

		// Fragments are looked up by tag rather than taken from fragmentList, so tabs never shown
		// are skipped. For index 2 of 4, with tabs 0 and 2 already added, tab 0 is hidden, tab 2
		// is shown, and tabs 1 and 3 are left alone.
		for (int i = 0; i < fragmentList.length; i++) {
			Fragment tab = fragmentMgr.findFragmentByTag(makeFragmentTag(i));
			if (tab != null) {
				if (i == index) {
					ft.show(tab);
				} else {
					ft.hide(tab);
				}
			} else {
				if (i == index) {
					ft.add(getTabContainerResID(), fragmentList[index],
							makeFragmentTag(index));
				}
			}
		}

		ft.commitAllowingStateLoss();

		// Set after the commit call, so an index with no matching tab still becomes the current
		// index.
		curTabIndex = index;
	}

	/**
	 * Both visibility methods use tabBar directly, so they need onFindView to have found it.
	 */
	public void hideTabBar() {
		tabBar.setVisibility(View.GONE);
	}

	public void showTabBar() {
		tabBar.setVisibility(View.VISIBLE);
	}

	@Override
	public Fragment getCurrentFragment() {
		// The bounds check covers the starting value -1 and any out-of-range index passed to
		// showView.
		if (this.fragmentList != null && curTabIndex >= 0 && curTabIndex < this.fragmentList.length) {
			return this.fragmentList[curTabIndex];
		}
		return null;
	}
}
