/*
 * The base loading layout that supplies the app's BlankView, ErrorView and LoadingView for the
 * framework's three states. Theme changes are ignored, and the blank view gets a click listener
 * bound to this layout.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bralaren.framework.widget.MLoadingLayout;

public abstract class LoadingLayout extends MLoadingLayout {

	public LoadingLayout(Context context) {
		super(context);
	}

	public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View getBlankView() {
		return new BlankView(getContext());
	}

	@Override
	protected View getErrorView() {
		return new ErrorView(getContext());
	}

	@Override
	protected View getLoadingView() {
		return new LoadingView(getContext());
	}

	@Override
	public void onApplyTheme(String theme) {
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		// BlankView is an inherited field; the listener is attached only when it is non-null.
		if (BlankView != null) {
			BlankView.setOnClickListener(new BlankViewClickListener(this));
		}
	}

}
