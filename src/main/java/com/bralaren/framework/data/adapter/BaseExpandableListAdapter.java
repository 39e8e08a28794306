/*
 * Adds theme-change awareness to the platform expandable-list adapter. getGroupView and
 * getChildView read a BaseHolder from the recycled view's tag and ask it whether the theme differs
 * from the one it last saw. They hand that flag to the abstract overloads that subclasses
 * implement. A new view, or one whose tag is not a BaseHolder, counts as changed.
 */
package com.bralaren.framework.data.adapter;

import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bralaren.framework.manager.ThemeManager;

public abstract class BaseExpandableListAdapter extends
		android.widget.BaseExpandableListAdapter {

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		BaseHolder holder = null;
		if (convertView != null && convertView.getTag() != null) {
			Object tag = convertView.getTag();
			if (tag instanceof BaseHolder) {
				holder = (BaseHolder) tag;
			}
		}
		// True by default, so a view with no holder yet is always styled fully.
		boolean themeChanged = true;
		if (holder != null) {
			themeChanged = holder.isThemeChanged();
		}
		return getGroupView(groupPosition, isExpanded, convertView, parent,
				themeChanged);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		BaseHolder holder = null;
		if (convertView != null && convertView.getTag() != null) {
			Object tag = convertView.getTag();
			if (tag instanceof BaseHolder) {
				holder = (BaseHolder) tag;
			}
		}
		boolean themeChanged = true;
		if (holder != null) {
			themeChanged = holder.isThemeChanged();
		}
		return getChildView(groupPosition, childPosition, isLastChild,
				convertView, parent, themeChanged);
	}

	/**
	 * ischanged 表示主题是否发生了改变
	 */
	protected abstract View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent, boolean ischanged);

	/**
	 * ischanged 表示主题是否发生了改变
	 */
	protected abstract View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent,
			boolean ischanged);

	/**
	 * observer 为 null 时忽略
	 */
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	public static abstract class BaseHolder {

		/**
		 * Theme code this holder last applied; null until the first check.
		 */
		protected String currentTheme;
		/**
		 * 检查主题是不是发生了改变
		 */
		protected boolean isThemeChanged() {
			boolean ischanged = true;
			String themeCode = ThemeManager.get().getTheme();
			// An empty or null theme code reports a change and leaves currentTheme as it was.
			if (!TextUtils.isEmpty(themeCode)) {
				// The check updates state: with currentTheme null and theme "A", the first call
				// stores "A" and returns true, and the next call returns false.
				if (themeCode.equals(currentTheme)) {
					ischanged = false;
				} else {
					currentTheme = themeCode;
				}
			}
			return ischanged;
		}

	}

}
