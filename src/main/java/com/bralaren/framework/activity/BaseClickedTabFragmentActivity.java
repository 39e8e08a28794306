/*
 * Tab screen whose pages are fragments from getFragmentList. The fragments are placed in the
 * container resource and tracked in the fragment manager by a tag made from each index. Setup
 * follows the base activity's hook order: views found, this activity set as the tab bar listener,
 * then the list fetched and the initial tab opened. Each switch runs one transaction that shows
 * the chosen fragment, hides the others already added, and adds the chosen one on first use.
 */
package com.bralaren.framework.activity;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bralaren.framework.fragment.BaseFragmentActivity;
import com.bralaren.framework.fragment.Fragment;
import com.bralaren.framework.fragment.FragmentManager;
import com.bralaren.framework.fragment.FragmentTransaction;
import com.bralaren.framework.widget.MTabBar;

public abstract class BaseClickedTabFragmentActivity extends BaseFragmentActivity implements ITabContext {
	protected ViewGroup tabContainer;
	protected MTabBar tabBar;
	protected Fragment[] fragmentList;
	protected int curTabIndex;

	/**
	 * Set by onTabChanged and cleared by the first touch inside the content area.
	 */
	protected boolean clearTabHostFocus;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (tabBar != null && tabContainer != null) {
			if (tabContainer.getChildCount() > 0 && clearTabHostFocus) {
				View v = tabContainer.getChildAt(0);
				if (v != null) {
					int[] loc = new int[2];
					v.getLocationOnScreen(loc);
					// Same band as the other tab bases: from the first child's top on screen down
					// to its bottom minus the tab bar height.
					if (ev.getY() <= loc[1] + v.getHeight() - tabBar.getHeight() && ev.getY() >= loc[1]) {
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
	public Fragment getCurrentFragment() {
		// Before the first tab opens, curTabIndex is -1, so this returns null.
		if (fragmentList != null && curTabIndex >= 0 && curTabIndex < fragmentList.length) {
			return fragmentList[curTabIndex];
		}
		return null;
	}

	protected int getCurrentTabIndex() {
		return curTabIndex;
	}

	/**
	 * 提供tab要切换的Fragment的list
	 */
	protected abstract Fragment[] getFragmentList();

	/**
	 * 指定初始化时显示的tab
	 */
	protected int getInitializeTabIndex() {
		return 0;
	}

	protected abstract int getTabBarResID();

	protected abstract int getTabContainerResID();

	/**
	 * 根据index获取tag
	 */
	protected String makeFragmentTag(int index) {
		// Index 2 gives ClickedTabFragmentActivity_2. showView finds fragments already added by
		// this tag, not through the array.
		return "ClickedTabFragmentActivity_" + String.valueOf(index);
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		fragmentList = getFragmentList();
		// -1 makes sure the initial onTabChanged reaches showView.
		curTabIndex = -1;
		onTabChanged(getInitializeTabIndex());
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		if (tabBar != null) {
			tabBar.setListener(this);
		}
	}

	@Override
	protected void onFindView() {
		super.onFindView();
		tabContainer = (ViewGroup) findViewById(getTabContainerResID());
		tabBar = (MTabBar) findViewById(getTabBarResID());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onTabChanged(int index) {
		// Reselecting the shown tab builds no transaction; the bar and the focus flag are still
		// updated.
		if (curTabIndex != index) {
			showView(index);
		}
		if (tabBar != null) {
			tabBar.setTabIndex(index);
		}
		clearTabHostFocus = true;
	}

	protected void showView(int index) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment fragment;
		for (int i = 0; i < fragmentList.length; i++) {
			// The tag lookup covers fragments the manager already holds; indexes not yet opened
			// stay un-added unless they are the target.
			fragment = fm.findFragmentByTag(makeFragmentTag(i));
			if (fragment != null) {
				if (i == index) {
					ft.show(fragment);
				} else {
					ft.hide(fragment);
				}
			} else {
				if (i == index) {
					// Added under its tag so the next switch finds it and shows or hides it
					// instead of adding it again. For example, opening 0 and then 1 adds 0, then
					// hides 0 and adds 1.
					ft.add(getTabContainerResID(), fragmentList[index], makeFragmentTag(index));
				}
			}
		}

		// One commit after the loop, so the show, hide and add steps all go through in a single
		// transaction.
		ft.commitAllowingStateLoss();
		curTabIndex = index;
	}

}
