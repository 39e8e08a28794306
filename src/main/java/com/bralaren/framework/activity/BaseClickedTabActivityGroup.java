/*
 * Tab screen whose pages are child activities, one per Intent the subclass supplies. The first
 * selection of a tab starts its activity in the LocalActivityManager, using the tab index as the
 * id, and adds that window's decor view to the container. Views are cached in viewList, which
 * shares indexes with intentList, and later switches show or hide them by translation or
 * visibility. Selecting the tab already shown pops every fragment back stack of a
 * BaseFragmentActivity child, unless popupAllFragmentOnTabClicked returns false.
 */
package com.bralaren.framework.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bralaren.framework.fragment.BaseFragmentActivity;
import com.bralaren.framework.manager.WindowManager;
import com.bralaren.framework.utils.OSUtils;
import com.bralaren.framework.widget.MTabBar;

/**
 * 实现 showView()、hideView() 等TabHost中经常需要自行实现的方法。 <br>
 * <br>
 * 
 * 需要实现的抽象方法：<br>
 * <ul>
 * <li>{@link #getTabContainerResID()} 获取切换的Container的resid</li>
 * <li>{@link #getTabBarResID()} 获取TabBar的resid</li>
 * <li>{@link #getTabIntentList()} 返回Tab的Intent集合</li>
 * <li>{@link #getInitializeTabIndex()} 覆盖指定初始化显示的Tab 默认为0</li>
 * </ul>
 */
public abstract class BaseClickedTabActivityGroup extends BaseActivityGroup implements ITabContext {
	protected ViewGroup tabContainer;
	protected MTabBar tabBar;
	protected View[] viewList;
	protected Intent[] intentList;
	protected int curTabIndex;

	/**
	 * Raised by each onTabChanged and lowered by the first touch in the content area, which limits
	 * the container toggle to once per tab change.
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
					// The touch must fall between the first child's top on screen and its bottom
					// less the tab bar height. For example, top 50, height 800 and bar 100 give Y
					// from 50 to 750.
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
	public Activity getCurrentActivity() {
		// The shown tab's child, started under its index; key events reach the child through it.
		return getLocalActivityManager().getActivity(String.valueOf(curTabIndex));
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

	/**
	 * 返回Tab的Intent集合
	 */
	protected abstract Intent[] getTabIntentList();

	protected void hideView(View v) {
		if (OSUtils.hasHoneycomb()) {
			// Off-screen translation keeps the child's decor view laid out; before Honeycomb, GONE
			// is used instead.
			v.setTranslationX(WindowManager.get().getScreenWidth());
		} else {
			v.setVisibility(View.GONE);
		}
	}

	protected void initializeIntent() {
		intentList = getTabIntentList();
		// viewList gets one slot per Intent, so both arrays share indexes. getTabIntentList must
		// return an array, since its length is read here.
		viewList = new View[intentList.length];
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		initializeIntent();
		// -1 matches no tab id, so the first onTabChanged always starts the initial activity.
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
		if (index < intentList.length) {
			if (curTabIndex != index) {
				// String.valueOf(index) is the same id that getCurrentActivity() reads. Revisiting
				// an index calls startActivity again, but showView keeps the first stored decor
				// view and does not add the returned one.
				showView(index, getLocalActivityManager().startActivity(String.valueOf(index), intentList[index])
						.getDecorView());
			} else if (popupAllFragmentOnTabClicked()) {
				//再次点击当前被选中的Tab则Pop掉所有的Fragment
				popupAllFragment();
			}
		}
		if (tabBar != null) {
			tabBar.setTabIndex(index);
		}
		clearTabHostFocus = true;
	}

	/**
	 * pop掉所有的Fragment
	 */
	protected void popupAllFragment() {
		Activity activity = getCurrentActivity();
		// Children of any other type are left as they are.
		if (activity instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) activity).popAllBackStack();	
		}
	}
	
	/**
	 * 再次点击当前被选中的Tab时是否Pop掉所有的Fragment
	 */
	protected boolean popupAllFragmentOnTabClicked() {
		return true;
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

		// Only a first visit adds a view; the loop above has already shown or hidden the cached
		// ones.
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
