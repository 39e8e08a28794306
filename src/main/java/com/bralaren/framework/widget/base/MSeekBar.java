/*
 * A SeekBar whose progress, maximum, click and progress-change listeners, background and
 * visibility can be bound to a data context through a ViewProxy. Constructors with attributes copy
 * binding paths from the DataContext styleable into the proxy. setDataContext passes the context
 * on and applies each bound value back to the bar. The proxy is registered in every constructor
 * and unregistered when the view is detached.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;

/**
 * 封装的 SeekBar, 支持数据绑定与设置切换主题背景功能
 */
public class MSeekBar extends SeekBar implements IDataContext, IView {

	/**
	 * Created in initializeView, which runs before initializeAttr so bindings can be stored.
	 */
	protected ViewProxy mProxy;

	public MSeekBar(Context context) {
		super(context);
		initializeView(context);
	}

	public MSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeView(context);
		initializeAttr(attrs, 0);
	}
	
	/**
	 * dstStyle is used as the default style attribute when reading attributes; the two-argument
	 * constructor passes 0.
	 */
	public MSeekBar(Context context, AttributeSet attrs, int dstStyle) {
		super(context, attrs, dstStyle);
		initializeView(context);
		initializeAttr(attrs, dstStyle);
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
	 * Styleable index and binding tag are the same number, e.g. index 8 is stored under tag 8. For
	 * each binding where the proxy's setBindingValue returns true, the bar is reset first
	 * (progress 0, max 0, no listener, background 0) until setDataContext applies the value.
	 * Visibility is stored without a reset.
	 */
	protected void initializeAttr(AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DataContext, defStyle, 0);
		// 设置 Progress 绑定
		String progressValue = a.getString(6);
		if (mProxy.setBindingValue(6, progressValue)) {
			this.setProgress(0);
		}
		// 设置 Max 绑定
		String maxValue = a.getString(8);
		if (mProxy.setBindingValue(8, maxValue)) {
			this.setMax(0);
		}
		// 设置 Click 绑定
		String clickValue = a.getString(10);
		if (mProxy.setBindingValue(10, clickValue)) {
			this.setOnClickListener(null);
		}
		// 设置 ProgressChange 绑定
		String progressChangeValue = a.getString(11);
		if (mProxy.setBindingValue(11, progressChangeValue)) {
			this.setOnSeekBarChangeListener(null);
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

	/**
	 * Unregisters before the superclass detach runs; registration happens only in the
	 * constructors.
	 */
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

		// A null or wrongly typed value falls back to a default. For example, a Float under tag 8
		// sets max 0, which then clamps any bound progress to 0. An exception ends the remaining
		// updates and is only printed.
		try {
			// 更新 Max 绑定数据
			if (mProxy.hasBindingValue(8)) {
				Object value = mProxy.getBindingValue(8);
				if (value == null || !(value instanceof Integer)) {
					this.setMax(0);
				} else {
					this.setMax((Integer) value);
				}
			}
			// 更新 Progress 绑定数据
			if (mProxy.hasBindingValue(6)) {
				// Progress is applied after max, because a progress above the current max is
				// clamped to it.
				Object value = mProxy.getBindingValue(6);
				if (value == null || !(value instanceof Integer)) {
					this.setProgress(0);
				} else {
					this.setProgress((Integer) value);
				}
			}
			// 更新 Onclick 绑定数据
			if (mProxy.hasBindingValue(10)) {
				Object value = mProxy.getBindingValue(10);
				if (value == null || !(value instanceof android.view.View.OnClickListener)) {
					this.setOnClickListener(null);
				} else {
					this.setOnClickListener((OnClickListener) value);
				}
			}
			// 更新 ProgressChange 绑定数据
			if (mProxy.hasBindingValue(11)) {
				Object value = mProxy.getBindingValue(11);
				if (value == null || !(value instanceof SeekBar.OnSeekBarChangeListener)) {
					this.setOnSeekBarChangeListener(null);
				} else {
					this.setOnSeekBarChangeListener((OnSeekBarChangeListener) value);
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
