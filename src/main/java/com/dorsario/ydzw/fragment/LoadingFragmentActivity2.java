/*
 * Variant of LoadingFragmentActivity that shows LoadingView2 while loading and returns false from
 * hideContentOnAction. Its constructor sets hideFragmentInBackStack again, after the parent
 * constructor has already set it.
 */
package com.dorsario.ydzw.fragment;

import android.view.View;

import com.dorsario.ydzw.widget.LoadingView2;

public abstract class LoadingFragmentActivity2 extends
		LoadingFragmentActivity {

	public LoadingFragmentActivity2() {
		super();
		super.getSupportFragmentManager().hideFragmentInBackStack(true);
	}

	@Override
	protected View getLoadingView() {
		return new LoadingView2(this);
	}

	@Override
	protected boolean hideContentOnAction() {
		return false;
	}
}
