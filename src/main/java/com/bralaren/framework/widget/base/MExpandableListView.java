/*
 * ExpandableListView with data-context support through a ViewProxy, which the constructors create
 * and register and which is unregistered on detach. Of the XML bindings, setDataContext applies
 * only background and visibility; the click path is stored but never applied here. The class also
 * adds helpers to hide edge effects and to jump to the last or first row.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;
import com.bralaren.framework.utils.OSUtils;

/**
 * 控件基类 封装数据上下文、MVC代理载传递的绑定方法
 * 
 */
public class MExpandableListView extends ExpandableListView implements IDataContext,
		IView {

	/**
	 * MVC代理类
	 */
	protected ViewProxy mProxy;

	public MExpandableListView(Context context) {
		super(context);
		this.initializeView(context);
	}

	public MExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initializeView(context);
		// initializeView runs before initializeAttr because the latter writes into mProxy.
		this.initializeAttr(attrs, 0);
	}

	public MExpandableListView(Context context, AttributeSet attrs, int defStyle) {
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
		// AdapterView的setOnClickListener总是抛出异常，点击事件绑定不设置监听器
		this.mProxy.setBindingValue(10, a.getString(10));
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

	@Override
	protected void onDetachedFromWindow() {
		this.mProxy.unregisterView();
		super.onDetachedFromWindow();
	}

	@Override
	public void setBindingValue(int key, String value) {
		this.mProxy.setBindingValue(key, value);
	}

	@Override
	public void setDataContext(Object obj) {
		// The new data goes to the proxy before any binding is read back.
		this.mProxy.setDataContext(obj);
		try {
			// 绑定背景
			if (this.mProxy.hasBindingValue(0)) {
				// A null or non-Integer value removes the background; an Integer goes through
				// ThemeHelper.
				Object value = this.mProxy.getBindingValue(0);
				if (value != null && value instanceof Integer) {
					ThemeHelper.setBackgroundResourceID(this, (Integer) value);
				} else
					this.setBackgroundResource(0);
			}
			// 绑定可见性
			if (this.mProxy.hasBindingValue(9)) {
				// Anything other than an Integer, including null, makes the list visible.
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
	 * 隐藏边界渐变色
	 */
	public void hideFadingEdge() {
		setFadingEdgeLength(0);
		// setOverScrollMode exists only from Gingerbread (API 9), so older systems get just the
		// zero fading edge.
		if (OSUtils.hasGingerbread()) {
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}

	/**
	 * 滚动到底部
	 */
	public void scrollToBottom() {
		if (this.getAdapter() != null) {
			// The count covers flat rows, meaning group headers plus the children of expanded
			// groups, so 12 rows select row 11.
			this.setSelection(this.getAdapter().getCount() - 1);
		}
	}

	/**
	 * 滚动到顶部
	 */
	public void scrollToTop() {
		// 先切换到底部，再切换到顶部，强制从第一项重新布局
		if (!isStackFromBottom()) {
			setStackFromBottom(true);
		}
		// Either way the list ends up stacked from the top, which replaces an earlier
		// stack-from-bottom setting.
		setStackFromBottom(false);
	}
}
