/*
 * Abstract vertical scrolling container that binds one data item of type T and keeps its look in
 * step with the current theme. initializeLayout, called by each constructor, inflates the optional
 * layout, injects and finds views, binds listeners and applies the theme, in that order.
 * setDataSource stores the item and reruns onApplyData, onBindListener and the theme.
 * notifyDataSetChanged reruns only onApplyData and the theme. Subclasses must implement
 * onApplyData.
 */
package com.bralaren.framework.widget.layoutview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bralaren.framework.common.ViewInjectUtils;
import com.bralaren.framework.manager.ITheme;
import com.bralaren.framework.manager.ThemeManager;

/**
 * 支持数据更新，换肤及提供接口的滚动容器视图基类
 * 
 * @param <T>
 */
public abstract class MScrollView<T> extends com.bralaren.framework.widget.base.MScrollView implements ITheme, ILayoutView<T> {

	/**
	 * 数据项
	 */
	protected T mDataItem;

	/**
	 * 视图所在位置
	 */
	protected int mPosition = 0;

	/**
	 * 视图Context
	 */
	protected Context mContext;

	/**
	 * @see ScrollView#ScrollView(Context)
	 */
	public MScrollView(Context context) {
		// Hooks run during superclass construction, before subclass field initializers have
		// executed.
		super(context);
		initializeLayout(context);
	}

	/**
	 * @see ScrollView#ScrollView(Context, AttributeSet)
	 */
	public MScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeLayout(context);
	}

	/**
	 * @see ScrollView#ScrollView(Context, AttributeSet, int)
	 */
	public MScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeLayout(context);
	}

	/**
	 * 取得数据
	 */
	@Override
	public T getDataSource() {
		// Null until an item is set through setDataSource.
		return mDataItem;
	}

	/**
	 * 获取视图的布局ID
	 * 
	 * @return 视图的布局ID
	 */
	protected int getLayoutResId() {
		// Zero skips inflation; override to return a layout resource ID.
		return 0;
	}

	/**
	 * 初始化视图
	 * 
	 * @param context
	 *            视图的Context
	 */
	protected void initializeLayout(Context context) {
		mContext = context;

		// Children are inflated first so injection and onFindView can reach them, and the theme is
		// applied last to cover them.
		seContentView();
		onInjectView();
		onFindView();
		onBindListener();
		onChangeTheme();
	}

	/**
	 * 通知数据更新
	 */
	@Override
	public void notifyDataSetChanged() {
		// Listeners are not rebound, and mDataItem is null if no item was ever set.
		onApplyData();
		onChangeTheme();
	}

	/**
	 * 应用数据，数据已更改，更新视图显示
	 */
	protected abstract void onApplyData();

	/**
	 * @see ITheme#onApplyTheme(String)
	 */
	@Override
	public void onApplyTheme(String theme) {
		/** 提供空方法，供子类重载执行其它操作 */
	}

	/**
	 * 绑定监听器
	 */
	protected void onBindListener() {
		/** 提供空方法，供子类重载实现监听器绑定 */
	}

	/**
	 * 应用当前主题
	 */
	protected final void onChangeTheme() {
		ThemeManager tm = ThemeManager.get();
		// The current theme is looked up anew on each call.
		onChangeTheme(tm.getTheme());
	}

	/**
	 * @see ITheme#onChangeTheme(String)
	 */
	@Override
	public final void onChangeTheme(String theme) {
		mProxy.onChangeTheme(theme);
	}

	/**
	 * 查找控件
	 */
	protected void onFindView() {
		/** 提供空方法，供子类重载实现控件的查找工作 */
	}

	/**
	 * 注入视图
	 */
	protected void onInjectView() {
		ViewInjectUtils.onInjectView(this);
	}

	/**
	 * 设置视图的布局
	 */
	protected void seContentView() {
		int resId = getLayoutResId();
		if (resId != 0) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			// attachToRoot true places the inflated content directly inside this scroll view.
			inflater.inflate(resId, this, true);
		}
	}

	/**
	 * @see ILayoutView#setDataSource(Object)
	 */
	@Override
	public void setDataSource(T dataItem) {
		mDataItem = dataItem;

		onApplyData();
		// Because onBindListener also ran at construction, overrides are invoked once per new item
		// and must be repeatable.
		onBindListener();
		onChangeTheme();
	}

	/**
	 * 设置序号
	 */
	@Override
	public void setPosition(int position) {
		// Stored only; this class does not read the position.
		mPosition = position;
	}
}
