/*
 * A variant of LoadingLayout that uses LoadingView2 for the loading state and returns false from
 * the framework's hideContentOnAction flag.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class LoadingLayout2 extends LoadingLayout {

	public LoadingLayout2(Context context) {
		super(context);
	}

	public LoadingLayout2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoadingLayout2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected View getLoadingView() {
		return new LoadingView2(getContext());
	}

	@Override
	protected boolean hideContentOnAction() {
		return false;
	}
}
