/*
 * RelativeLayout that holds its data context and binding paths in a ViewProxy and, on
 * setDataContext, resolves keys 10, 0 and 9 into a click listener, a background and a visibility.
 * Each constructor creates and registers the proxy before any attribute is read, and detaching
 * unregisters it. Subclasses also get shortcuts for toasts and for starting activities. These act
 * only when the view's context is an Activity. There is also an empty onActivityResult hook.
 */
package com.bralaren.framework.widget.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;
import com.bralaren.framework.widget.MToast;

/**
 * 控件基类 封装数据上下文、MVC代理载传递的绑定方法
 * 
 */
public class MRelativeLayout extends RelativeLayout implements IDataContext,
		IView {

	/**
	 * MVC代理类
	 */
	protected ViewProxy mProxy;

	public MRelativeLayout(Context context) {
		super(context);
		this.initializeView(context);
	}

	public MRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initializeView(context);
		// initializeView must come first, because initializeAttr writes into mProxy, which would
		// otherwise still be null.
		this.initializeAttr(attrs, 0);
	}

	public MRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initializeView(context);
		this.initializeAttr(attrs, defStyle);
	}

	@Override
	public Object getDataContext() {
		return mProxy.getDataContext();
	}

	@Override
	public IFragment getFragment() {
		return mProxy.getFragment();
	}

	/**
	 * 初始化数据绑定属性(定义在R.styleable.DataContext中)
	 */
	protected void initializeAttr(AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.DataContext, defStyle, 0);
		// 如果有点击事件绑定值，去掉默认的OnClickListener事件
		if (this.mProxy.setBindingValue(10, a.getString(10))) {
			this.setOnClickListener(null);
		}
		// 如果有背景色，去掉默认的背景色
		if (this.mProxy.setBindingValue(0, a.getString(0))) {
			this.setBackgroundResource(0);
		}
		// 初始化可见性
		this.mProxy.setBindingValue(9, a.getString(9));
		a.recycle();
	}

	/**
	 * 初始化组件
	 */
	protected void initializeView(Context context) {
		this.mProxy = new ViewProxy(context, this);
		this.mProxy.registerView();
	}

	/**
	 * Activity返回结果，由所在的Activity转交，供子类重载
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected void onDetachedFromWindow() {
		// The proxy is registered only from the constructors, and this removes it on each detach.
		this.mProxy.unregisterView();
		super.onDetachedFromWindow();
	}

	@Override
	public void setBindingValue(int key, String value) {
		this.mProxy.setBindingValue(key, value);
	}

	@Override
	public void setDataContext(Object obj) {
		this.mProxy.setDataContext(obj);
		// The first path segment is looked up on the data context, then the fragment, then the
		// activity, so a click path can name a listener held by the fragment or activity. Any
		// value that is not a View.OnClickListener, including null, clears the listener. A
		// reflection failure is caught below and skips the bindings after it.
		try {
			// 绑定事件关联的方法
			if (this.mProxy.hasBindingValue(10)) {
				Object value = this.mProxy.getBindingValue(10);
				if (value != null && value instanceof OnClickListener) {
					this.setOnClickListener((OnClickListener) value);
				} else
					this.setOnClickListener(null);
			}
			// 绑定背景
			if (this.mProxy.hasBindingValue(0)) {
				// A result that is not an Integer clears the background instead of keeping the XML
				// one.
				Object value = this.mProxy.getBindingValue(0);
				if (value != null && value instanceof Integer) {
					ThemeHelper.setBackgroundResourceID(this, (Integer) value);
				} else
					this.setBackgroundResource(0);
			}
			// 绑定可见性
			if (this.mProxy.hasBindingValue(9)) {
				Object value = this.mProxy.getBindingValue(9);
				if (value != null && value instanceof Integer) {
					this.setVisibility((Integer) value);
				} else
					this.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setFragment(IFragment fragment) {
		this.mProxy.setFragment(fragment);
	}

	/**
	 * 弹出提示消息
	 */
	public void showToastMessage(int id) {
		// The overloads without a duration default to Toast.LENGTH_SHORT, and every overload ends
		// in MToast.
		showToastMessage(id, Toast.LENGTH_SHORT);
	}

	public void showToastMessage(int id, int duration) {
		MToast.showToastMessage(id, duration);
	}

	public void showToastMessage(String message) {
		showToastMessage(message, Toast.LENGTH_SHORT);
	}

	public void showToastMessage(String message, int duration) {
		MToast.showToastMessage(message, duration);
	}

	/**
	 * 启动activity(上下文不是Activity时不做任何事)
	 */
	public void startActivity(Class<?> cls) {
		Context context = getContext();
		if (context instanceof Activity)
			((Activity) context).startActivity(new Intent(context, cls));
	}

	public void startActivity(Class<?> cls, Intent intent) {
		Context context = getContext();
		// A null intent makes the call do nothing, as does a context that is not an Activity.
		if (context instanceof Activity && intent != null) {
			// The caller's intent is changed in place: setClass overwrites any component it
			// already named.
			intent.setClass(context, cls);
			((Activity) context).startActivity(intent);
		}
	}

	public void startActivity(String action) {
		Context context = getContext();
		if (context instanceof Activity)
			((Activity) context).startActivity(new Intent(action));
	}

	public void startActivity(String action, Intent intent) {
		Context context = getContext();
		if (context instanceof Activity && intent != null) {
			// setAction replaces any action already on the caller's intent.
			intent.setAction(action);
			((Activity) context).startActivity(intent);
		}
	}

	public void startActivityForResult(Class<?> cls, int requestCode) {
		Context context = getContext();
		// The result is delivered to the Activity, not to this view.
		if (context instanceof Activity)
			((Activity) context).startActivityForResult(new Intent(context,
					cls), requestCode);
	}

	public void startActivityForResult(Class<?> cls, Intent intent,
			int requestCode) {
		Context context = getContext();
		if (context instanceof Activity && intent != null) {
			intent.setClass(context, cls);
			((Activity) context).startActivityForResult(intent, requestCode);
		}
	}

	public void startActivityForResult(String action, int requestCode) {
		Context context = getContext();
		if (context instanceof Activity)
			((Activity) context).startActivityForResult(new Intent(action),
					requestCode);
	}

	public void startActivityForResult(String action, Intent intent,
			int requestCode) {
		Context context = getContext();
		if (context instanceof Activity && intent != null) {
			intent.setAction(action);
			((Activity) context).startActivityForResult(intent, requestCode);
		}
	}
}
