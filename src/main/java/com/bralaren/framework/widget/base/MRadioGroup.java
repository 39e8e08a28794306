/*
 * A RadioGroup whose click listener, checked-change listener, background and visibility can be
 * bound to a data context through a ViewProxy created in each constructor. The XML constructor
 * copies binding paths from the DataContext styleable into the proxy. Each later setDataContext
 * call hands the context to the proxy, reads every bound value back and applies it to the group.
 * The proxy is registered on construction and unregistered on detach, so initializeView must run
 * before anything touches mProxy.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;

/**
 * 封装的 RadioGroup, 支持数据绑定与设置切换主题背景功能
 */
public class MRadioGroup extends RadioGroup implements IDataContext, IView {

	/**
	 * Holds bindings, data context and fragment; every IDataContext and IView method here
	 * delegates to it.
	 */
	protected ViewProxy mProxy;

	public MRadioGroup(Context context) {
		super(context);
		initializeView(context);
	}

	public MRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeView(context);
		initializeAttr(attrs);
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
	 * Each number is both the styleable index and the binding tag, e.g. index 10 is stored under
	 * tag 10. When the proxy's setBindingValue returns true, the group's own value is cleared
	 * until setDataContext applies the bound one; visibility is stored without a reset.
	 */
	protected void initializeAttr(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DataContext);
		// 设置 Click 绑定
		String clickValue = a.getString(10);
		if (mProxy.setBindingValue(10, clickValue)) {
			this.setOnClickListener(null);
		}
		// 设置 CheckedChange 绑定
		String checkedChangeValue = a.getString(11);
		if (mProxy.setBindingValue(11, checkedChangeValue)) {
			this.setOnCheckedChangeListener(null);
		}
		// 设置 Background 绑定
		String backgroundValue = a.getString(0);
		if (mProxy.setBindingValue(0, backgroundValue)) {
			this.setBackgroundResource(0);
		}
		// 设置 Visibility 绑定
		String visibilityValue = a.getString(9);
		mProxy.setBindingValue(9, visibilityValue);
		// 释放缓存对象
		a.recycle();
	}

	protected void initializeView(Context context) {
		mProxy = new ViewProxy(context, this);
		mProxy.registerView();
	}

	@Override
	protected void onDetachedFromWindow() {
		mProxy.unregisterView();
		super.onDetachedFromWindow();
	}

	@Override
	public void setBindingValue(int bindingTag, String path) {
		mProxy.setBindingValue(bindingTag, path);
	}

	@Override
	public void setDataContext(Object dataContext) {
		mProxy.setDataContext(dataContext);

		// A null or wrongly typed value falls back to a default: no listener, background 0 or
		// VISIBLE. Any exception ends the remaining updates and is only printed.
		try {
			// 更新 Onclick 绑定数据
			if (mProxy.hasBindingValue(10)) {
				Object value = mProxy.getBindingValue(10);
				if (value == null || !(value instanceof android.view.View.OnClickListener)) {
					this.setOnClickListener(null);
				} else {
					this.setOnClickListener((OnClickListener) value);
				}
			}
			// 更新 CheckedChange 绑定数据
			if (mProxy.hasBindingValue(11)) {
				Object value = mProxy.getBindingValue(11);
				if (value == null || !(value instanceof RadioGroup.OnCheckedChangeListener)) {
					this.setOnCheckedChangeListener(null);
				} else {
					this.setOnCheckedChangeListener((OnCheckedChangeListener) value);
				}
			}
			// 更新 Background 绑定数据
			if (mProxy.hasBindingValue(0)) {
				Object value = mProxy.getBindingValue(0);
				if (value == null || !(value instanceof Integer)) {
					this.setBackgroundResource(0);
				} else {
					ThemeHelper.setBackgroundResourceID(this, (Integer) value);
				}
			}
			// 更新 Visibility 绑定数据
			if (mProxy.hasBindingValue(9)) {
				Object value = mProxy.getBindingValue(9);
				if (value == null || !(value instanceof Integer)) {
					this.setVisibility(android.view.View.VISIBLE);
				} else {
					this.setVisibility((Integer) value);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void setFragment(IFragment fragment) {
		mProxy.setFragment(fragment);
	}
}
