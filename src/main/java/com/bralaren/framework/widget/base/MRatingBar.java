/*
 * A RatingBar whose rating, star count, step size, click and rating-change listeners, background
 * and visibility can be bound to a data context through a ViewProxy. Constructors taking
 * attributes copy binding paths from the DataContext styleable into the proxy. setDataContext
 * passes the new context to the proxy, then pulls each bound value back out and applies it to the
 * bar. The proxy is registered at construction and unregistered on detach.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RatingBar;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;

/**
 * 封装的 RatingBar, 支持数据绑定与设置切换主题背景功能
 */
public class MRatingBar extends RatingBar implements IDataContext, IView {

	/**
	 * Created in initializeView, which every constructor calls before initializeAttr so the proxy
	 * exists when bindings are stored.
	 */
	protected ViewProxy mProxy;

	public MRatingBar(Context context) {
		super(context);
		initializeView(context);
	}

	public MRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeView(context);
		initializeAttr(attrs, 0);
	}
	
	/**
	 * defStyle is forwarded to obtainStyledAttributes as the default style attribute; the
	 * two-argument constructor passes 0, meaning none.
	 */
	public MRatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeView(context);
		initializeAttr(attrs, defStyle);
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
	 * Each styleable index doubles as the binding tag. For a tag where the proxy's setBindingValue
	 * returns true, the bar's value is reset first, e.g. rating 0.0f and 0 stars, until
	 * setDataContext supplies the bound value; visibility is stored but never reset.
	 */
	protected void initializeAttr(AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DataContext, defStyle, 0);
		// 设置 Rating 绑定
		String ratingValue = a.getString(6);
		if (mProxy.setBindingValue(6, ratingValue)) {
			this.setRating(0.0f);
		}
		// 设置 NumStars 绑定
		String numStarsValue = a.getString(8);
		if (mProxy.setBindingValue(8, numStarsValue)) {
			this.setNumStars(0);
		}
		// 设置 StepSize 绑定
		String stepSizeValue = a.getString(7);
		if (mProxy.setBindingValue(7, stepSizeValue)) {
			this.setStepSize(0.0f);
		}
		// 设置 Click 绑定
		String clickValue = a.getString(10);
		if (mProxy.setBindingValue(10, clickValue)) {
			this.setOnClickListener(null);
		}
		// 设置 RatingChange 绑定
		String ratingChangeValue = a.getString(11);
		if (mProxy.setBindingValue(11, ratingChangeValue)) {
			this.setOnRatingBarChangeListener(null);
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

	/**
	 * This method applies nothing itself; the widget only picks up the bound value in
	 * setDataContext.
	 */
	@Override
	public void setBindingValue(int bindingTag, String path) {
		mProxy.setBindingValue(bindingTag, path);
	}

	@Override
	public void setDataContext(Object dataContext) {
		mProxy.setDataContext(dataContext);

		// Star count and step size are applied before the rating, so setRating works against the
		// new star count and step. A null or wrongly typed value (not Integer or Float as checked)
		// falls back to 0, a null listener, background 0 or VISIBLE.
		try {
			// 更新 NumStars 绑定数据
			if (mProxy.hasBindingValue(8)) {
				Object value = mProxy.getBindingValue(8);
				if (value == null || !(value instanceof Integer)) {
					this.setNumStars(0);
				} else {
					this.setNumStars((Integer) value);
				}
			}
			// 更新 StepSize 绑定数据
			if (mProxy.hasBindingValue(7)) {
				Object value = mProxy.getBindingValue(7);
				if (value == null || !(value instanceof Float)) {
					this.setStepSize(0.0f);
				} else {
					this.setStepSize((Float) value);
				}
			}
			// 更新 Rating 绑定数据
			if (mProxy.hasBindingValue(6)) {
				Object value = mProxy.getBindingValue(6);
				if (value == null || !(value instanceof Float)) {
					this.setRating(0.0f);
				} else {
					this.setRating((Float) value);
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
			// 更新 RatingChange 绑定数据
			if (mProxy.hasBindingValue(11)) {
				Object value = mProxy.getBindingValue(11);
				if (value == null || !(value instanceof RatingBar.OnRatingBarChangeListener)) {
					this.setOnRatingBarChangeListener(null);
				} else {
					this.setOnRatingBarChangeListener((OnRatingBarChangeListener) value);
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
