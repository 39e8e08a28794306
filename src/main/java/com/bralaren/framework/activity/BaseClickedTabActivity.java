/*
 * Tab screen built from plain Views. onFindView fetches the container and the MTabBar,
 * onBindListener makes this activity the bar's listener, and onApplyData sizes the view cache and
 * opens the initial tab. Each tab's View is made by getTabView the first time the tab is selected,
 * then added to the container and kept in viewList; later switches only show or hide cached views.
 * After a tab change, the first touch inside the content area hides the container and shows it
 * again.
 */
package com.bralaren.framework.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bralaren.framework.manager.WindowManager;
import com.bralaren.framework.utils.OSUtils;
import com.bralaren.framework.widget.MTabBar;

/**
 * 实现 showView()、hideView() 等TabHost中经常需要自行实现的方法 。 <br>
 * <br>
 * 
 * 需要实现的抽象方法：<br>
 * <ul>
 * <li>{@link #getTabContainerResID()} 获取切换的Container的resid</li>
 * <li>{@link #getTabBarResID()} 获取TabBar的resid</li>
 * <li>{@link #getTabCount()} 获取Tab的总数</li>
 * <li>{@link #getInitializeTabIndex()} 覆盖指定初始化显示的Tab 默认为0</li>
 * <li>{@link #getTabView(int)} 当未显示该Tab时调用，通过index创建指定的View</li>
 * </ul>
 */
public abstract class BaseClickedTabActivity extends BaseActivity implements
		ITabContext {

	protected ViewGroup tabContainer;

	protected MTabBar tabBar;
	protected View[] viewList;
	protected int curTabIndex;

	/**
	 * Set by each onTabChanged and cleared by the first qualifying touch, so the container toggle
	 * in dispatchTouchEvent happens at most once per tab change.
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
					// A touch qualifies when its Y lies between the first child's top on screen
					// and its bottom minus the tab bar height. For example, top 100, height 1000
					// and bar 120 accept Y from 100 to 980.
					if (ev.getY() <= loc[1] + v.getHeight() - tabBar.getHeight() && ev.getY() >= loc[1]) {
						clearTabHostFocus = false;
						// Going GONE clears focus held by a view inside the container, and VISIBLE
						// shows it again within the same event, before dispatch continues.
						tabContainer.setVisibility(View.GONE);
						tabContainer.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	protected int getCurrentTabIndex() {
		return curTabIndex;
	}

	protected View getCurrentView() {
		if (viewList != null && curTabIndex >= 0 && curTabIndex < viewList.length) {
			return viewList[curTabIndex];
		}
		return null;
	}

	/**
	 * 指定初始化时显示的tab
	 */
	protected int getInitializeTabIndex() {
		return 0;
	}

	protected abstract int getTabBarResID();

	protected abstract int getTabContainerResID();

	protected abstract int getTabCount();

	protected abstract View getTabView(int index);

	protected void hideView(View v) {
		if (OSUtils.hasHoneycomb()) {
			// Shifting by the screen width keeps the view attached and laid out, just off screen;
			// older platforms fall back to GONE.
			v.setTranslationX(WindowManager.get().getScreenWidth());
		} else {
			v.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		// Sized once from getTabCount(); each slot stays null until its tab is first opened.
		viewList = new View[getTabCount()];
		// -1 matches no tab, so the following call always builds and shows the initial tab.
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
	public void onTabChanged(int index) {
		if (curTabIndex != index && index < getTabCount()) {
			// Uses the cached View if there is one, otherwise asks getTabView. Reselecting the
			// shown tab, or an index at or past getTabCount(), skips the switch, but the bar is
			// still given the index.
			showView(index, viewList[index] == null ? getTabView(index) : viewList[index]);
		}
		if (tabBar != null) {
			tabBar.setTabIndex(index);
		}
		clearTabHostFocus = true;
	}

	protected void showView(int index, View view) {
		for (int i = 0; i < viewList.length; i++) {
			if (viewList[i] != null) {
				if (i == index) {
					showView(viewList[i]);
				} else {
					hideView(viewList[i]);
				}
			}
		}

		// Only a new view is added. It arrives untranslated and visible, so the loop above never
		// needs to show it. For example, with tab 0 shown, first opening tab 2 hides view 0 and
		// adds view 2.
		if (viewList[index] == null) {
			tabContainer.addView(view);
			viewList[index] = view;
		}

		curTabIndex = index;
	}

	protected void showView(View v) {
		if (OSUtils.hasHoneycomb()) {
			v.setTranslationX(0);
		} else {
			v.setVisibility(View.VISIBLE);
		}
	}
}
