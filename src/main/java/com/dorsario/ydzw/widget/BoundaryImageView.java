/*
 * Image view that, in each of its three constructors, creates a LoadingBar and registers it, along
 * with its progress bar and text, as the progress view of the base boundary image view. The
 * protected field lets subclasses reach that bar.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.widget.imageview.MBoundaryImageView;

public class BoundaryImageView extends MBoundaryImageView {

	protected LoadingBar mLoadingBar;

	public BoundaryImageView(Context context) {
		super(context);
		initLoadingBar();
	}

	public BoundaryImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLoadingBar();
	}

	public BoundaryImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initLoadingBar();
	}

	private void initLoadingBar() {
		mLoadingBar = new LoadingBar(getContext());
		addProgressView(mLoadingBar, mLoadingBar.getProgressBar(), mLoadingBar.getProgressText());
	}
}
