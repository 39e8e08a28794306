/*
 * Extends the platform CursorAdapter so that each bind also learns whether the theme changed.
 * bindView takes a BaseAdapter.BaseHolder from the view's tag, asks it, and calls the abstract
 * four-argument bindView with the answer. The constructors only forward to the platform ones.
 */
package com.bralaren.framework.data.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.view.View;

public abstract class CursorAdapter extends android.widget.CursorAdapter {

	public CursorAdapter(Context context, Cursor c, boolean autoRequery) {
		super(context, c, autoRequery);
	}

	public CursorAdapter(Context context, Cursor c, int flags) {
		super(context, c, flags);
	}

	public CursorAdapter(Context context, Cursor c) {
		super(context, c);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		BaseAdapter.BaseHolder holder = null;
		if (view != null && view.getTag() != null) {
			Object tag = view.getTag();
			if (tag instanceof BaseAdapter.BaseHolder) {
				holder = (BaseAdapter.BaseHolder) tag;
			}
		}
		// A view with no holder in its tag is treated as changed.
		boolean themeChanged = true;
		if (holder != null) {
			themeChanged = holder.isThemeChanged();
		} 
		bindView(view, context, cursor, themeChanged);
	}

	protected abstract void bindView(View view, Context context, Cursor cursor,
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
}
