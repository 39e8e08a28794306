package com.bralaren.framework.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Support ViewPager that keeps the page listener it was given, so a tab bar can chain the previous
 * one.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

	/**
	 * Only listeners set through this class's setter are recorded here.
	 */
	private OnPageChangeListener mOnPageChangeListener;

	public ViewPager(Context context) {
		super(context);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OnPageChangeListener getOnPageChangeListener() {
		return mOnPageChangeListener;
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		// Stored before being passed on, so getOnPageChangeListener returns the listener the
		// support pager uses.
		mOnPageChangeListener = listener;
		super.setOnPageChangeListener(listener);
	}

	/**
	 * Extends the support interface so a listener of this type can be passed straight to the
	 * support pager.
	 */
	public interface OnPageChangeListener extends android.support.v4.view.ViewPager.OnPageChangeListener {
	}
}
