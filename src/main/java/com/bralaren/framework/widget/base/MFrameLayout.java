/*
 * A FrameLayout that hands its data-binding state to a ViewProxy and applies the bound click
 * listener, background and visibility to itself. Each constructor creates and registers the proxy
 * before it reads XML attributes, so initializeAttr can store the attribute strings in it, and
 * onDetachedFromWindow unregisters it. setDataContext passes the new context to the proxy and then
 * reads keys 10, 0 and 9 back to update the view. The other methods forward fragment and binding
 * calls to the proxy, show toasts through MToast, and start activities only when the context is an
 * Activity.
 */
package com.bralaren.framework.widget.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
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
public class MFrameLayout extends FrameLayout implements IDataContext,
		IView {

	/**
	 * MVC代理类
	 */
	protected ViewProxy mProxy;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public MFrameLayout(Context context) {
		super(context);
		// With no attribute set there is nothing to read, so initializeAttr is skipped and binding
		// strings can only arrive later through setBindingValue.
		this.initializeView(context);
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param attrs
	 */
	public MFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The proxy must exist before initializeAttr runs, because that method writes the
		// attribute strings into it.
		this.initializeView(context);
		this.initializeAttr(attrs, 0);
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public MFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initializeView(context);
		this.initializeAttr(attrs, defStyle);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bralaren.framework.data.IDataContext#getDataContext()
	 */
	@Override
	public Object getDataContext() {
		return mProxy.getDataContext();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bralaren.framework.widget.base.IView#getFragment()
	 */
	@Override
	public IFragment getFragment() {
		return mProxy.getFragment();
	}

	/**
	 * 初始化数据绑定属性(定义在R.styleable.DataContext中)
	 * 
	 * @param attrs
	 * @param defStyle
	 */
	protected void initializeAttr(AttributeSet attrs, int defStyle) {
		// Keys 10, 0 and 9 are indexes into R.styleable.DataContext, and the same numbers are used
		// as binding keys in setDataContext. A missing attribute gives a null string, which is
		// still passed to the proxy.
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
		// The TypedArray must be recycled after the last getString, and all three reads come
		// before this line.
		a.recycle();
	}

	/**
	 * 初始化组件
	 * 
	 * @param context
	 */
	protected void initializeView(Context context) {
		// Every constructor calls this, so mProxy is set once construction returns.
		this.mProxy = new ViewProxy(context, this);
		this.mProxy.registerView();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onDetachedFromWindow()
	 */
	@Override
	protected void onDetachedFromWindow() {
		// Pairs with registerView in initializeView: registration happens once at construction,
		// and unregistration happens on each detach.
		this.mProxy.unregisterView();
		super.onDetachedFromWindow();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bralaren.framework.widget.base.IView#setBindingValue(int,
	 * java.lang.String)
	 */
	@Override
	public void setBindingValue(int key, String value) {
		// The boolean the proxy returns is dropped here, and unlike initializeAttr nothing on the
		// view is cleared.
		this.mProxy.setBindingValue(key, value);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bralaren.framework.data.IDataContext#setDataContext(java.lang.Object)
	 */
	@Override
	public void setDataContext(Object obj) {
		// Storing the context first means each getBindingValue below runs after the new context is
		// in the proxy.
		this.mProxy.setDataContext(obj);
		try {
			// 绑定事件关联的方法
			if (this.mProxy.hasBindingValue(10)) {
				Object value = this.mProxy.getBindingValue(10);
				// Anything other than an OnClickListener, including null, removes the listener
				// instead of keeping the old one.
				if (value != null && value instanceof OnClickListener) {
					this.setOnClickListener((OnClickListener) value);
				} else
					this.setOnClickListener(null);
			}
			// 绑定背景
			if (this.mProxy.hasBindingValue(0)) {
				Object value = this.mProxy
						.getBindingValue(0);
				// For example, a bound Integer goes to ThemeHelper as a resource ID, while a
				// String or null clears the background with resource 0.
				if (value != null && value instanceof Integer) {
					ThemeHelper.setBackgroundResourceID(this, (Integer) value);
				} else
					this.setBackgroundResource(0);
			}
			// 绑定可见性
			if (this.mProxy.hasBindingValue(9)) {
				Object value = this.mProxy
						.getBindingValue(9);
				// The Integer is passed straight to setVisibility, so it must be View.VISIBLE,
				// INVISIBLE or GONE. A non-Integer value makes the view visible.
				if (value != null && value instanceof Integer) {
					this.setVisibility((Integer) value);
				} else
					this.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			// One failure skips the remaining steps: an exception in the background step, for
			// example, leaves visibility unapplied.
			e.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bralaren.framework.widget.base.IView#setFragment(com.bralaren.framework.fragment
	 * .IFragment)
	 */
	@Override
	public void setFragment(IFragment fragment) {
		this.mProxy.setFragment(fragment);
	}

	/**
	 * 弹出提示消息
	 * 
	 * @param id
	 */
	protected void showToastMessage(int id) {
		showToastMessage(id, Toast.LENGTH_SHORT);
	}

	/**
	 * 弹出提示消息
	 * 
	 * @param id
	 * @param duration
	 */
	protected void showToastMessage(int id, int duration) {
		MToast.showToastMessage(id, duration);
	}

	/**
	 * 弹出提示消息
	 * 
	 * @param message
	 */
	protected void showToastMessage(String message) {
		showToastMessage(message, Toast.LENGTH_SHORT);
	}

	/**
	 * 弹出提示消息
	 * 
	 * @param message
	 * @param duration
	 */
	protected void showToastMessage(String message, int duration) {
		MToast.showToastMessage(message, duration);
	}

	/**
	 * 启动activity
	 * 
	 * @param cls
	 */
	protected void startActivity(Class<?> cls) {
		// With a non-Activity context, such as an application context, the call does nothing and
		// reports no error.
		if (mContext instanceof Activity)
			((Activity) mContext)
					.startActivity(new Intent(mContext, cls));
	}

	/**
	 * 启动activity
	 * 
	 * @param cls
	 * @param intent
	 */
	protected void startActivity(Class<?> cls, Intent intent) {
		if (mContext instanceof Activity && intent != null) {
			// The caller's Intent is changed in place, with its component replaced by cls. A null
			// intent makes the call a no-op.
			intent.setClass(mContext, cls);
			((Activity) mContext).startActivity(intent);
		}
	}

	/**
	 * 启动activity
	 * 
	 * @param action
	 */
	protected void startActivity(String action) {
		if (mContext instanceof Activity)
			((Activity) mContext).startActivity(new Intent(action));
	}

	/**
	 * 启动activity
	 * 
	 * @param action
	 * @param intent
	 */
	protected void startActivity(String action, Intent intent) {
		if (mContext instanceof Activity && intent != null) {
			// setAction overwrites any action the caller's Intent already carries.
			intent.setAction(action);
			((Activity) mContext).startActivity(intent);
		}
	}

	/**
	 * 启动activity
	 * 
	 * @param cls
	 */
	protected void startActivityForResult(Class<?> cls, int requestCode) {
		// The result is delivered to the hosting Activity's onActivityResult, not to this view.
		if (mContext instanceof Activity)
			((Activity) mContext).startActivityForResult(new Intent(mContext,
					cls), requestCode);
	}

	/**
	 * 启动activity
	 * 
	 * @param cls
	 * @param intent
	 */
	protected void startActivityForResult(Class<?> cls, Intent intent,
			int requestCode) {
		if (mContext instanceof Activity && intent != null) {
			intent.setClass(mContext, cls);
			((Activity) mContext).startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * 启动activity
	 * 
	 * @param action
	 */
	protected void startActivityForResult(String action, int requestCode) {
		if (mContext instanceof Activity)
			((Activity) mContext).startActivityForResult(
					new Intent(action), requestCode);
	}

	/**
	 * 启动activity
	 * 
	 * @param action
	 * @param intent
	 */
	protected void startActivityForResult(String action, Intent intent,
			int requestCode) {
		if (mContext instanceof Activity && intent != null) {
			intent.setAction(action);
			((Activity) mContext).startActivityForResult(intent, requestCode);
		}
	}
}
