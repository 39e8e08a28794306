/*
 * Base ActivityGroup that hands each lifecycle callback, theme change and task or view
 * registration to an ActivityDelegate before its own platform handling, then drops the delegate in
 * onDestroy so later calls do nothing. Each setContentView overload sets the layout and then runs
 * a fixed chain of overridable setup hooks. Key presses go to the current child activity first,
 * and the group handles them itself only when the child declines. Small helpers build Intents from
 * a class or an action, start them with or without a request code, and show toasts through MToast.
 */
package com.bralaren.framework.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.bralaren.framework.common.ViewInjectUtils;
import com.bralaren.framework.net.ITask;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.utils.OSUtils;
import com.bralaren.framework.widget.MToast;
import com.bralaren.framework.widget.base.IView;

public abstract class BaseActivityGroup extends ActivityGroup implements IActivityContext, ITaskContext {

	/**
	 * Created with the instance and set to null in onDestroy, which is why every forwarding method
	 * checks it before use.
	 */
	protected ActivityDelegate mProxy = new ActivityDelegate(this);

	/**
	 * 是否开启硬件加速
	 */
	protected boolean enabledHardwareAccelerated() {
		return true;
	}

	/**
	 * 初始化布局文件,在setContentView()完成后调用,作如下操作<br>
	 * 1.开启硬件加速
	 * <ul>
	 * <li>onQueryArguments() 获取参数</li>
	 * <li>onInjectView() 注入控件</li>
	 * <li>onFindView() 查找控件</li>
	 * <li>onBindListener() 控制注册事件</li>
	 * <li>onApplyData() 应用数据</li>
	 * </ul>
	 */
	protected void initContentView() {
		// The hooks run in this order on each setContentView call: window flags, arguments from
		// getIntent(), injection, view lookup, listeners, and data last. That lets onApplyData
		// rely on views found in onFindView. Calling setContentView twice runs the whole chain
		// twice.
		onHardwareAccelerated();
		onQueryArguments(getIntent());
		onInjectView();
		onFindView();
		onBindListener();
		onApplyData();
	}

	/**
	 * 应用数据
	 */
	protected void onApplyData() {
		
	}

	/**
	 * 应用主题
	 * 
	 * @param theme
	 */
	@Override
	public void onApplyTheme(String theme) {

	}

	/**
	 * 绑定事件
	 */
	protected void onBindListener() {

	}

	/**
	 * 切换主题
	 * 
	 * @param theme
	 */
	@Override
	public final void onChangeTheme(String theme) {
		if (mProxy != null) {
			mProxy.changeTheme(theme);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The delegate sees onCreate before the platform does. Every lifecycle callback below
		// keeps the same order: delegate first, then super.
		if (mProxy != null) {
			mProxy.onCreate(savedInstanceState);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		if (mProxy != null) {
			mProxy.onDestroy();
		}
		// Cleared after the delegate's own teardown, so any call that arrives later is skipped by
		// the null checks.
		mProxy = null;
		super.onDestroy();
	}

	/**
	 * 查找控件
	 */
	protected void onFindView() {

	}

	/**
	 * 开启硬件加速<br>
	 * android 3.0以上才支持硬件加速
	 */
	protected void onHardwareAccelerated() {
		// Applies only when the subclass keeps enabledHardwareAccelerated() true and OSUtils
		// reports Honeycomb or newer. setFlags changes only the bits inside the mask, which here
		// is FLAG_HARDWARE_ACCELERATED.
		if (enabledHardwareAccelerated() && OSUtils.hasHoneycomb()) {
			getWindow().setFlags(0x1000000,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
	}

	protected void onInjectView() {
		// Runs before onFindView, so subclasses already see the injected fields during their
		// lookup.
		ViewInjectUtils.onInjectView(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The child activity gets the key first. A true result ends handling; otherwise the
		// inherited Activity handling runs. onKeyUp follows the same rule.
		if (onKeyDownChild(keyCode, event)) {
			return true;
		}
		return onKeyDownParent(keyCode, event);
	}

	protected boolean onKeyDownChild(int keyCode, KeyEvent event) {
		// With no current child, nothing is consumed here and the parent handles the key.
		if (getCurrentActivity() != null) {
			return getCurrentActivity().onKeyDown(keyCode, event);
		}
		return false;
	}

	protected boolean onKeyDownParent(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpChild(keyCode, event)) {
			return true;
		}
		return onKeyUpParent(keyCode, event);
	}

	protected boolean onKeyUpChild(int keyCode, KeyEvent event) {
		if (getCurrentActivity() != null) {
			return getCurrentActivity().onKeyUp(keyCode, event);
		}
		return false;
	}

	protected boolean onKeyUpParent(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		if (mProxy != null) {
			mProxy.onNewIntent(intent);
		}
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		if (mProxy != null) {
			mProxy.onPause();
		}
		super.onPause();
	}

	protected void onQueryArguments(Intent args) {

	}

	@Override
	protected void onRestart() {
		if (mProxy != null) {
			mProxy.onRestart();
		}
		super.onRestart();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (mProxy != null) {
			mProxy.onRestoreInstanceState(savedInstanceState);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		if (mProxy != null) {
			mProxy.onResume();
		}
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (mProxy != null) {
			mProxy.onSaveInstanceState(outState);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		if (mProxy != null) {
			mProxy.onStart();
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		if (mProxy != null) {
			mProxy.onStop();
		}
		super.onStop();
	}

	protected void performBackKeyClicked() {
		// Each call starts a new BackKeyThread bound to this group; nothing here keeps or joins
		// it.
		BackKeyThread thread = new BackKeyThread(this);
		thread.start();
	}

	@Override
	public void registTask(ITask task) {
		if (mProxy != null) {
			mProxy.registTask(task);
		}
	}

	@Override
	public final void registView(IView view) {
		if (mProxy != null) {
			mProxy.registView(view);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		// super runs first so the layout exists before the hooks in initContentView look up views.
		// The other two overloads follow the same order.
		super.setContentView(layoutResID);
		initContentView();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		initContentView();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		initContentView();
	}

	protected void showToastMessage(int resId) {
		// Defaults to the short duration; every toast helper ends in MToast.
		showToastMessage(resId, Toast.LENGTH_SHORT);
	}

	protected void showToastMessage(int resId, int duration) {
		MToast.showToastMessage(resId, duration);
	}

	protected void showToastMessage(String text) {
		showToastMessage(text, Toast.LENGTH_SHORT);
	}

	protected void showToastMessage(String text, int duration) {
		MToast.showToastMessage(text, duration);
	}

	protected void startActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	protected void startActivity(Class<?> cls, Intent args) {
		// A null args starts nothing. Otherwise the caller's own Intent is changed in place by
		// setClass before launch.
		if (args != null) {
			args.setClass(this, cls);
			startActivity(args);
		}
	}

	protected void startActivity(String action) {
		startActivity(new Intent(action));
	}

	protected void startActivity(String action, Intent args) {
		// setAction replaces any action already on args; a null args starts nothing.
		if (args != null) {
			args.setAction(action);
			startActivity(args);
		}
	}

	protected void startActivityForResult(Class<?> cls, int requestCode) {
		startActivityForResult(new Intent(this, cls), requestCode);
	}

	protected void startActivityForResult(Class<?> cls, Intent args,
			int requestCode) {
		// Same null rule as the non-result variants: a null Intent means no launch and so no
		// result callback.
		if (args != null) {
			args.setClass(this, cls);
			startActivityForResult(args, requestCode);
		}
	}

	protected void startActivityForResult(String action, int requestCode) {
		startActivityForResult(new Intent(action), requestCode);
	}

	protected void startActivityForResult(String action, Intent args,
			int requestCode) {
		if (args != null) {
			args.setAction(action);
			startActivityForResult(args, requestCode);
		}
	}

	@Override
	public void unregistTask(ITask task) {
		if (mProxy != null) {
			mProxy.unregistTask(task);
		}
	}

	@Override
	public final void unregistView(IView view) {
		if (mProxy != null) {
			mProxy.unregistView(view);
		}
	}

}
