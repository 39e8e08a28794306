/*
 * Holds the sliding menu of one activity and must be driven in order: onCreate creates the menu,
 * onPostCreate attaches it once the content is set, and the remaining methods forward to it.
 */
package com.bralaren.framework.activity.slidemenu;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bralaren.framework.widget.slidemenu.SlidingMenu;

/**
 * 带侧滑菜单的Activity的实现：onCreate中创建菜单，onPostCreate时把Activity的内容放进菜单，返回键先关闭菜单
 */
public class SlidingActivityHelper {

	private final Activity mActivity;
	/**
	 * Null until onCreate; every method except findViewById needs onCreate to have run first.
	 */
	private SlidingMenu mSlidingMenu;

	public SlidingActivityHelper(Activity activity) {
		mActivity = activity;
	}

	public void onCreate(Bundle savedInstanceState) {
		mSlidingMenu = new SlidingMenu(mActivity);
	}

	/**
	 * 此时setContentView已完成，把内容视图换成侧滑菜单
	 */
	public void onPostCreate(Bundle savedInstanceState) {
		mSlidingMenu.attachToActivity(mActivity);
	}

	public void setBehindContentView(View view) {
		mSlidingMenu.setMenu(view);
	}

	public SlidingMenu getSlidingMenu() {
		return mSlidingMenu;
	}

	/**
	 * 在菜单中查找控件(菜单放入窗口之前也能找到)
	 */
	public View findViewById(int id) {
		return mSlidingMenu != null ? mSlidingMenu.findViewById(id) : null;
	}

	public void toggle() {
		mSlidingMenu.toggle();
	}

	public void showContent() {
		mSlidingMenu.showContent();
	}

	public void showMenu() {
		mSlidingMenu.showMenu();
	}

	/**
	 * 菜单打开时，返回键关闭菜单
	 * 
	 * @return 是否已处理
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false while the menu is closed, so the activity handles back itself.
		if (keyCode == KeyEvent.KEYCODE_BACK && mSlidingMenu.isMenuShowing()) {
			showContent();
			return true;
		}
		return false;
	}
}
