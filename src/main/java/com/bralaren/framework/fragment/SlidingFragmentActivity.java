/*
 * Adds a sliding menu to the activity by delegating to SlidingActivityHelper. The helper is
 * created and initialised in onCreate after the superclass runs, and it is finished in
 * onPostCreate. The menu methods, key handling and view lookup all pass through it.
 */
package com.bralaren.framework.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bralaren.framework.activity.slidemenu.SlidingActivityBase;
import com.bralaren.framework.activity.slidemenu.SlidingActivityHelper;
import com.bralaren.framework.widget.slidemenu.SlidingMenu;

/**
 * 带侧滑菜单的BaseFragmentActivity：onCreate中setContentView设置内容，setBehindContentView设置菜单
 */
public abstract class SlidingFragmentActivity extends BaseFragmentActivity implements SlidingActivityBase {

	protected SlidingActivityHelper mHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Until this line mHelper is null, which is why findViewById checks it.
		mHelper = new SlidingActivityHelper(this);
		mHelper.onCreate(savedInstanceState);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mHelper.onPostCreate(savedInstanceState);
	}

	/**
	 * 菜单中的控件也能找到(菜单里的Fragment容器在onCreate中就要用到)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T findViewById(int id) {
		T v = super.findViewById(id);
		// Views in the activity's content win, and the helper is asked only when the content has
		// no view with this id.
		if (v == null && mHelper != null) {
			v = (T) mHelper.findViewById(id);
		}
		return v;
	}

	@Override
	public void setBehindContentView(int layoutResID) {
		mHelper.setBehindContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public SlidingMenu getSlidingMenu() {
		return mHelper.getSlidingMenu();
	}

	@Override
	public void toggle() {
		mHelper.toggle();
	}

	@Override
	public void showContent() {
		mHelper.showContent();
	}

	@Override
	public void showMenu() {
		mHelper.showMenu();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The helper sees each key first. When it returns true, the activity's default handling is
		// skipped.
		return mHelper.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}
}
