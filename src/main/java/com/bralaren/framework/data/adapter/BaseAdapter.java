package com.bralaren.framework.data.adapter;

import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bralaren.framework.manager.ThemeManager;

/**
 * Works out whether the theme changed for a recycled row before delegating to the abstract
 * four-argument getView.
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseHolder holder = null;
		// A tag of another type is handled as having no holder.
		if (convertView != null && convertView.getTag() instanceof BaseHolder) {
			holder = (BaseHolder) convertView.getTag();
		}
		// Without a holder the row is styled fully.
		boolean themeChanged = true;
		if (holder != null) {
			themeChanged = holder.isThemeChanged();
		}
		return getView(position, convertView, parent, themeChanged);
	}

	/**
	 * ischanged 表示主题是否发生了改变
	 */
	protected abstract View getView(int position, View convertView, ViewGroup parent, boolean ischanged);

	/**
	 * observer 为 null 时忽略
	 */
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Null is ignored instead of being passed to the platform adapter.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	/**
	 * Row holder stored as a view tag; remembers the theme code it was last styled with.
	 */
	public static abstract class BaseHolder {

		protected String currentTheme;

		/**
		 * 检查主题是不是发生了改变
		 */
		protected boolean isThemeChanged() {
			// An empty theme code always counts as changed and leaves currentTheme untouched;
			// otherwise only the first check after a switch returns true.
			boolean ischanged = true;
			String themeCode = ThemeManager.get().getTheme();
			if (!TextUtils.isEmpty(themeCode)) {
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
