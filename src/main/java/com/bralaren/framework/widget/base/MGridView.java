/*
 * A GridView that keeps its data-binding state in a ViewProxy and applies the bound background and
 * visibility to itself, with helpers for edge scrolling and scroll-bar drawables. The constructors
 * create and register the proxy, then store attribute strings from R.styleable.DataContext, and
 * setDataContext reads keys 0 and 9 back out. The scroll checks compare the first or last child's
 * edge with the padded bounds. The drawable setters reach the scroll bar by reflection on View
 * internals and print any failure.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;
import com.bralaren.framework.utils.OSUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 控件基类 封装数据上下文、MVC代理、绑定方法
 * 
 */
public class MGridView extends GridView implements IDataContext, IView {

	/**
	 * MVC代理类
	 */
	protected ViewProxy mProxy;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public MGridView(Context context) {
		super(context);
		this.initializeView(context);
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param attrs
	 */
	public MGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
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
	public MGridView(Context context, AttributeSet attrs, int defStyle) {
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
		return this.mProxy.getDataContext();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bralaren.framework.widget.base.IView#getFragment()
	 */
	@Override
	public IFragment getFragment() {
		return this.mProxy.getFragment();
	}

	/**
	 * 隐藏边界渐变色
	 */
	public void hideFadingEdge() {
		// A fading-edge length of 0 removes the fade on every version, and the over-scroll glow is
		// turned off separately through setOverScrollMode behind the version check.
		setFadingEdgeLength(0);
		if (OSUtils.hasGingerbread()) {
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}

	/**
	 * 初始化数据绑定属性(定义在R.styleable.DataContext中)
	 * 
	 * @param attrs
	 * @param defStyle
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
	 * 
	 * @param context
	 */
	protected void initializeView(Context context) {
		this.mProxy = new ViewProxy(context, this);
		this.mProxy.registerView();
	}

	/**
	 * 判断是否滚动到最底部(没有条目时视为在底部)
	 */
	public boolean isScrollAtBottom() {
		int count = getCount();
		int position = getLastVisiblePosition();
		// The count is checked first, so an empty adapter returns true before the visible
		// positions are used.
		if (count == 0)
			return true;
		// 最后一个可见条目是否为最后一个条目
		if (position == count - 1) {
			// 得到最后一个条目的view
			View lastItemView = getChildAt(position
					- getFirstVisiblePosition());
			// Example: 10 items with items 6 to 9 visible puts item 9 at child index 9 - 6 = 3. If
			// its bottom is 800, the height 820 and the bottom padding 20, then 800 > 800 is false
			// and the result is true.
			if (null != lastItemView) {
				// 如果最后一个条目的底部在整个listview的底部之下，就说明没有滚动到底部
				// 反过来，如果最后一个条目底部不在整个listview底部之下，就说明滚动到底部了
				return lastItemView.getBottom() > getHeight() - getPaddingBottom() ? false : true;
			}
		}
		// A last item that is not visible, or that has no child view yet, counts as not at the
		// bottom.
		return false;
	}

	/**
	 * 判断是否滚动到了最上面(没有条目时视为在顶部)
	 */
	public boolean isScrollAtTop() {
		int count = getCount();
		if (count == 0)
			return true;
		if (getFirstVisiblePosition() == 0) {
			View topItemView = getChildAt(0);
			if (null != topItemView) {
				// Only the first child is checked: the top counts as reached when item 0 starts at
				// or below the top padding. With padding 10, a top of 10 gives true and a top of
				// -5 gives false.
				return topItemView.getTop() < getPaddingTop() ? false : true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onDetachedFromWindow()
	 */
	@Override
	protected void onDetachedFromWindow() {
		this.mProxy.unregisterView();
		super.onDetachedFromWindow();
	}

	/**
	 * 滚动到底部
	 */
	public void scrollToBottom() {
		if (this.getAdapter() != null) {
			// Selecting the last adapter position brings it into view. With an empty adapter the
			// position passed is -1.
			this.setSelection(this.getAdapter().getCount() - 1);
		}
	}

	/**
	 * 滚动到顶部
	 */
	public void scrollToTop() {
		// 先切换到底部
		if (!isStackFromBottom()) {
			// Forcing true first makes the final false call a real change of value, so the grid
			// lays out again anchored at the top.
			setStackFromBottom(true);
		}
		// 再切换到顶部
		setStackFromBottom(false);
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
		// The context is stored before the bindings are read, and only background and visibility
		// are applied here.
		this.mProxy.setDataContext(obj);
		try {
			// Any exception while resolving bindings is printed and swallowed.
			// 绑定背景
			if (this.mProxy.hasBindingValue(0)) {
				Object value = this.mProxy
						.getBindingValue(0);
				// An Integer goes to ThemeHelper as a resource ID, and anything else clears the
				// background with resource 0.
				if (value != null && value instanceof Integer) {
					ThemeHelper.setBackgroundResourceID(this, (Integer) value);
				} else
					this.setBackgroundResource(0);
			}
			// 绑定可见性
			if (this.mProxy.hasBindingValue(9)) {
				Object value = this.mProxy
						.getBindingValue(9);
				if (value != null && value instanceof Integer) {
					// The Integer is used directly as a visibility constant, and a missing or
					// non-Integer value makes the grid visible.
					this.setVisibility((Integer) value);
				} else
					this.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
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
	 * 设置滚动条背景
	 * 
	 * @param drawableResId
	 */
	public void setVerticalThumbDrawable(int drawableResId) {
		Resources resource = getResources();
		// Resources.getDrawable throws NotFoundException for an unknown ID. This happens outside
		// the reflective setter's try block, so the exception reaches the caller.
		Drawable img = resource.getDrawable(drawableResId);
		setVerticalThumbDrawable(img);
	}

	/**
	 * 设置滚动条背景
	 * 
	 * @param drawable
	 */
	public void setVerticalThumbDrawable(Drawable drawable) {
		try {
			// Reads View's private mScrollCache, then its scrollBar object, and invokes
			// setVerticalThumbDrawable on it. If the cache is null because scroll bars were never
			// set up, or a name is absent, the exception is printed and the thumb stays as it was.
			Field mScrollCacheField = View.class
					.getDeclaredField("mScrollCache");
			mScrollCacheField.setAccessible(true);
			Object mScrollCache = mScrollCacheField.get(this);

			Field scrollBarField = mScrollCache.getClass().getDeclaredField(
					"scrollBar");
			scrollBarField.setAccessible(true);
			Object scrollBar = scrollBarField.get(mScrollCache);

			Method method = scrollBar.getClass().getDeclaredMethod(
					"setVerticalThumbDrawable", Drawable.class);
			method.setAccessible(true);
			method.invoke(scrollBar, drawable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置滚动条背景
	 * 
	 * @param drawableResId
	 */
	public void setVerticalTrackDrawable(int drawableResId) {
		Resources resource = getResources();
		Drawable img = resource.getDrawable(drawableResId);
		setVerticalTrackDrawable(img);
	}

	/**
	 * 设置滚动条背景
	 * 
	 * @param drawable
	 */
	public void setVerticalTrackDrawable(Drawable drawable) {
		try {
			// Uses the same reflective path as setVerticalThumbDrawable but invokes
			// setVerticalTrackDrawable, which changes the track behind the thumb.
			Field mScrollCacheField = View.class
					.getDeclaredField("mScrollCache");
			mScrollCacheField.setAccessible(true);
			Object mScrollCache = mScrollCacheField.get(this);

			Field scrollBarField = mScrollCache.getClass().getDeclaredField(
					"scrollBar");
			scrollBarField.setAccessible(true);
			Object scrollBar = scrollBarField.get(mScrollCache);

			Method method = scrollBar.getClass().getDeclaredMethod(
					"setVerticalTrackDrawable", Drawable.class);
			method.setAccessible(true);
			method.invoke(scrollBar, drawable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
