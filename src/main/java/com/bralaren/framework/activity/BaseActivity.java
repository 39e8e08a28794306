/*
 * Base activity that ties every content view setup to a fixed chain of hook methods and forwards
 * lifecycle, task and view registration to an ActivityDelegate. Each setContentView overload calls
 * the superclass first and then initContentView, so the hooks can find views in the new layout;
 * calling setContentView twice runs the whole chain twice. Each lifecycle override calls the
 * delegate before the superclass and checks mProxy for null, because onDestroy clears it and later
 * calls become no-ops. The remaining methods are shortcuts for toasts, for starting activities by
 * class or action, and for pressing back.
 */
package com.bralaren.framework.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

/**
 * Activity基类<br>
 * 每次setContentView()后依次调用 onHardwareAccelerated()、onQueryArguments()、onInjectView()、
 * onFindView()、onBindListener()、onApplyData()；生命周期、任务和视图交给ActivityDelegate。
 */
public abstract class BaseActivity extends Activity implements IActivityContext, ITaskContext {

	/**
	 * Set to null in onDestroy; registrations and theme changes after that are dropped.
	 */
	protected ActivityDelegate mProxy = new ActivityDelegate(this);

	/**
	 * 是否开启硬件加速
	 */
	protected boolean enabledHardwareAccelerated() {
		// Returning false keeps the window flag off; even when true, the flag is set only if
		// OSUtils.hasHoneycomb() also returns true.
		return true;
	}

	protected void initContentView() {
		// Runs first so the window flag is set before views are looked up; getIntent() is passed
		// so a subclass reads its extras before views are found and bound.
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

	@Override
	public void onApplyTheme(String theme) {
	}

	/**
	 * 绑定事件
	 */
	protected void onBindListener() {
	}

	@Override
	public final void onChangeTheme(String theme) {
		if (mProxy != null) {
			mProxy.changeTheme(theme);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (mProxy != null) {
			// The delegate pushes this activity onto the ActivityManager stack before
			// super.onCreate, so it is on the stack by the time a subclass's onCreate continues.
			mProxy.onCreate(savedInstanceState);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		if (mProxy != null) {
			// Cancels the registered tasks, destroys the registered views and removes the activity
			// from the stack before the field is cleared.
			mProxy.onDestroy();
		}
		// With the delegate gone, every later registration, theme change and lifecycle call is
		// dropped.
		mProxy = null;
		super.onDestroy();
	}

	/**
	 * 查找控件
	 */
	protected void onFindView() {
	}

	/**
	 * 开启硬件加速
	 */
	protected void onHardwareAccelerated() {
		if (enabledHardwareAccelerated() && OSUtils.hasHoneycomb()) {
			// Passing the flag as its own mask sets just that bit and leaves the other window
			// flags unchanged.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
	}

	protected void onInjectView() {
		ViewInjectUtils.onInjectView(this);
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

	/**
	 * 获取参数
	 */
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

	public void performBackKeyClicked() {
		// May be called from any thread; the key press itself happens later on the UI thread.
		new BackKeyThread(this).start();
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

	public void showToastMessage(int resId) {
		showToastMessage(resId, Toast.LENGTH_SHORT);
	}

	public void showToastMessage(int resId, int duration) {
		MToast.showToastMessage(resId, duration);
	}

	public void showToastMessage(String text) {
		showToastMessage(text, Toast.LENGTH_SHORT);
	}

	public void showToastMessage(String text, int duration) {
		MToast.showToastMessage(text, duration);
	}

	public void startActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	/** A null Intent starts nothing. */
	public void startActivity(Class<?> cls, Intent args) {
		if (args != null) {
			// setClass replaces any component already set in args but keeps its action, data and
			// extras.
			args.setClass(this, cls);
			startActivity(args);
		}
	}

	public void startActivity(String action) {
		startActivity(new Intent(action));
	}

	public void startActivity(String action, Intent args) {
		if (args != null) {
			// If args already names a component, that component still decides the target and the
			// action does not.
			args.setAction(action);
			startActivity(args);
		}
	}

	public void startActivityForResult(Class<?> cls, int requestCode) {
		startActivityForResult(new Intent(this, cls), requestCode);
	}

	public void startActivityForResult(Class<?> cls, Intent args, int requestCode) {
		// As with startActivity, a null args starts nothing, and then onActivityResult is never
		// called for requestCode.
		if (args != null) {
			args.setClass(this, cls);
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
